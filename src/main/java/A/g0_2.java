/*
 * Checked exception with a message and a cause, which image readers report as their error.
 */
package A;

public class g0_2 extends Exception {
    public g0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
