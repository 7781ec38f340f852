/*
 * Checked exception that carries only a message, with no cause.
 */
package A;

/** A camera operation that could not run. */
public class n_2 extends Exception {
    public n_2(String message) {
        super(message);
    }
}
