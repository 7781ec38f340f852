/*
 * Receives a rotation in degrees together with a target rotation.
 */
package J;

/** An output that takes its rotation. */
public interface q_2 {
    void f(int rotationDegrees, int targetRotation);
}
