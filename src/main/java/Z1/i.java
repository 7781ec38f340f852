/*
 * Holds two flags fixed at construction: K for GPS usability and L for network usability.
 */
package Z1;

/** Location-settings states: K whether GPS is usable, L whether the network is. */
public class i {
    public final boolean K;
    public final boolean L;

    public i(boolean gpsUsable, boolean networkUsable) {
        this.K = gpsUsable;
        this.L = networkUsable;
    }
}
