/*
 * Wraps the listener state of one location subscription, stored as the reference given.
 */
package location;

/** A subscription to location updates and the state of its listener. */
public final class LocationSubscription {
    public final app.dispatch.ListenerState state;

    public LocationSubscription(app.dispatch.ListenerState state) {
        this.state = state;
    }
}
