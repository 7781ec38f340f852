/*
 * Reports a finished future to a Guava FutureCallback. Its value goes to onSuccess, and its
 * failure or cancellation goes to onFailure. Run it only once the future is done.
 */
package futures;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;

/** Runs once a future is done and tells the callback how it ended. */
public final class CallbackDispatch implements Runnable {
    public final int kind;
    private final f2.a_2 future;
    private final FutureCallback callback;

    public CallbackDispatch(int kind, f2.a_2 future, FutureCallback callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // getDone does not wait: on a future that is not done yet it throws
            // IllegalStateException, which the RuntimeException branch reports as a failure.
            value = Futures.getDone(this.future);
        } catch (ExecutionException e) {
            // The cause is passed rather than the ExecutionException wrapper, so the callback sees
            // the exception that the future was failed with.
            this.callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException e) {
            // a cancelled future
            this.callback.onFailure(e);
            return;
        }
        this.callback.onSuccess(value);
    }
}
