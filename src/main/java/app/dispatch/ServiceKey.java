package app.dispatch;

/** The key of a Play services API. */
public final class ServiceKey {
}
