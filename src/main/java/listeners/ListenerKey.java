package listeners;

/** The key that a service knows a listener by. */
public final class ListenerKey {
}
