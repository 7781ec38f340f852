package E;

import java.util.concurrent.Executor;

/**
 * Links a future to a completer by adding a listener to the future that runs on the given
 * executor. The listener is a CallbackDispatch of kind 0 over the future, with the completer
 * wrapped in a TaggedWrapper of kind 6.
 */
public final class f_2 {
    /**
     * Completes the completer as the future completes, on the executor. Only false is passed for
     * propagateCancel here, so cancelling the completer leaves the future be.
     */
    public static void e(boolean propagateCancel, f2.a_2 future, completers.ResultCompleter completer, Executor executor) {
        future.addListener(new futures.CallbackDispatch(0, future, new app.dispatch.TaggedWrapper(completer, 6)), executor);
    }
}
