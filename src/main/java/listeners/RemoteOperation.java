/*
 * Runs one service call through a client and reports through the completion.
 */
package listeners;

/** A call to a service, made through its client; the completion takes its result. */
public interface RemoteOperation {
    void accept(Object client, Object completion);
}
