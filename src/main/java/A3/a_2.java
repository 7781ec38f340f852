/*
 * Error sent back to Dart, where K is the code, L the message and M the details; the message also
 * becomes the Throwable's message.
 */
package A3;

/** An error for Dart: its code, message and details. */
public class a_2 extends Throwable {
    public final String K;
    public final String L;
    public final Object M;

    public a_2(String code, String message, String details) {
        super(message);
        this.K = code;
        this.L = message;
        this.M = details;
    }
}
