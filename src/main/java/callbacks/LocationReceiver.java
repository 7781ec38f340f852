/*
 * Callback that is handed each LocationResult through deliver.
 */
package callbacks;

/** Takes the locations that a subscription delivers. */
public interface LocationReceiver {
    void deliver(com.google.android.gms.location.LocationResult result);
}
