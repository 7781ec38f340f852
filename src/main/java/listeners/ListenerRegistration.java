/*
 * Holds the key by which the service identifies a registered listener.
 */
package listeners;

/** A registered listener, known to the service by its key. */
public final class ListenerRegistration {
    public ListenerKey key;
}
