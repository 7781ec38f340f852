/*
 * Carries a future value; j is the future given at construction and never changes.
 */
package A;

/** A source of a future value. */
public class A_2 {
    public final f2.a_2 j;

    public A_2(f2.a_2 future) {
        this.j = future;
    }
}
