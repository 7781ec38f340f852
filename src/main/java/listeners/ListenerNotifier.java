/*
 * Delivers a result to the given listener.
 */
package listeners;

/** Tells a listener of a result. */
public interface ListenerNotifier {
    void onResultReady(Object listener);
}
