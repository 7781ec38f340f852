/*
 * An output surface that is closed through its listener. requestClose reads the listener and
 * executor under the lock. Without a listener it only marks pendingClose; with one, it posts a
 * SwitchTask to the executor.
 */
package processing;

import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** An output surface of the GL processor; a close asked for before a listener is set waits for it. */
public class SurfaceOutput extends J.r_2 {
    public final Object lock = new Object();
    public final Surface surface;
    public Executor executor;
    public checks.OutputListener listener;
    public boolean pendingClose;

    public SurfaceOutput(Surface surface) {
        this.surface = surface;
    }

    public void requestClose() {
        checks.OutputListener listener;
        Executor executor;
        synchronized (this.lock) {
            listener = this.listener;
            executor = this.executor;
            // True only when no listener was set, so the close is still owed; a request made with
            // a listener present clears it.
            this.pendingClose = listener == null;
        }
        // The task is posted after the lock is released, so the executor never runs it while the
        // lock is held.
        if (listener != null) {
            executor.execute(new app.dispatch.SwitchTask(13, this, new AtomicReference<>(listener)));
        }
    }
}
