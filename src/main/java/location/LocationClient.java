/*
 * Unregisters a listener from the location service by its key and method key.
 */
package location;

/** The client of the location service that listeners are registered with. */
public interface LocationClient {
    void releaseListener(listeners.ListenerKey key, int methodKey);
}
