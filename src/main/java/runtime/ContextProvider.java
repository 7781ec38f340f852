/*
 * Holds the app Context given to it, for code that needs it after setup.
 */
package runtime;

/** Gives the app's context to what needs it later. */
public final class ContextProvider {
    public final android.content.Context context;

    public ContextProvider(android.content.Context context) {
        this.context = context;
    }
}
