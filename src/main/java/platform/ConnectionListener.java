/*
 * Callbacks for a service connection: onCount receives a count, and onEvent receives the failure
 * status.
 */
package platform;

/** Hears a connection to a service: onCount when it was suspended, onEvent when it failed. */
public interface ConnectionListener {
    void onCount(int count);

    void onEvent(connection.ConnectionStatus status);
}
