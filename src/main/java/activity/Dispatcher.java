/*
 * Holds the platform's back dispatcher in invoker, which stays null until a binding sets it.
 */
package activity;

/** Dispatches the back gesture; invoker is the platform's dispatcher that it registers with. */
public final class Dispatcher {
    public android.window.OnBackInvokedDispatcher invoker;
}
