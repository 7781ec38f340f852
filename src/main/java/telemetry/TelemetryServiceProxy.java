/*
 * Proxy for the client telemetry service, tagged with its binder interface descriptor.
 */
package telemetry;

public class TelemetryServiceProxy extends binder.BaseProxy {
    public TelemetryServiceProxy(android.os.IBinder remote) {
        super(remote, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
