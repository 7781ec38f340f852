/*
 * Listener for the host activity's context that copies the activity's OnBackInvokedDispatcher into
 * a Dispatcher.
 */
package activity;

import android.content.Context;
import android.os.Build;

import java.util.function.Consumer;

/** Binds the back dispatcher to the activity's platform dispatcher (API 33 and up). */
public final class DispatcherBinding implements Consumer<Context> {
    private final Dispatcher dispatcher;
    private final HostActivity activity;

    public DispatcherBinding(Dispatcher dispatcher, HostActivity activity) {
        this.dispatcher = dispatcher;
        this.activity = activity;
    }

    @Override
    public void accept(Context context) {
        // getOnBackInvokedDispatcher exists only from API 33 on, so on older devices invoker is
        // left as it was and may stay null.
        if (Build.VERSION.SDK_INT >= 33) {
            this.dispatcher.invoker = this.activity.getOnBackInvokedDispatcher();
        }
    }
}
