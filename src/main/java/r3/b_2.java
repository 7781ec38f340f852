/*
 * Handles one incoming Dart message and answers on the given reply.
 */
package r3;

/** Handles a message that Dart sends on a channel and answers it on the reply. */
public interface b_2 {
    void l(Object message, h3.J_2 reply);
}
