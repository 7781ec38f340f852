/*
 * Holds the one ServiceKey that identifies the telemetry API.
 */
package telemetry;

public final class TelemetryApi {
    public static final app.dispatch.ServiceKey KEY = new app.dispatch.ServiceKey();
}
