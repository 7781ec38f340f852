/*
 * Client whose q() wraps the stored binder in a new TelemetryServiceProxy on each call, for calls
 * to the telemetry service.
 */
package telemetry;

/** The client of the telemetry service behind the binder. */
public class TelemetryClient extends com.google.android.gms.common.internal.a_2 {
    private final android.os.IBinder remote;

    public TelemetryClient(android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public Object q() {
        return new TelemetryServiceProxy(this.remote);
    }
}
