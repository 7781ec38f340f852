/*
 * Checked exception with a message and a cause, used for failed captures.
 */
package app.dispatch;

public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
