/*
 * Remembers the latest context and forwards it to every registered listener. A listener added
 * after a dispatch is called at once and is still kept for later dispatches.
 */
package activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Tells its listeners of the activity's context once it is available. */
public final class ContextHelper {
    private final List<Consumer<Context>> listeners = new ArrayList<>();
    private Context context;

    /** A listener added after the context is available hears of it at once. */
    public void addListener(Consumer<Context> listener) {
        // Before the first dispatch the context is null, so the listener is only stored and waits.
        if (this.context != null) {
            listener.accept(this.context);
        }
        this.listeners.add(listener);
    }

    /**
     * Each call replaces the stored context and calls every listener again, in the order they were
     * added; a listener added twice is called twice.
     */
    public void dispatch(Context context) {
        this.context = context;
        for (Consumer<Context> listener : this.listeners) {
            listener.accept(context);
        }
    }
}
