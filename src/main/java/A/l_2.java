/*
 * Holds a rotation in degrees, fixed once constructed.
 */
package A;

/** A rotation change: b is the new rotation in degrees. */
public class l_2 {
    public final int b;

    public l_2(int rotationDegrees) {
        this.b = rotationDegrees;
    }
}
