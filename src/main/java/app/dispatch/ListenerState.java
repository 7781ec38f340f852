/*
 * Mutable record for a location listener: its pending flag, its registration and its client, all
 * unset at first.
 */
package app.dispatch;

/** A listener's state: whether a delivery is pending, its registration and the client it is registered with. */
public final class ListenerState {
    public boolean pending;
    public listeners.ListenerRegistration registration;
    public location.LocationClient client;
}
