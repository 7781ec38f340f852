/*
 * Adapts the GL thread's Handler to Executor. execute returns at once, and tasks run later on that
 * thread in the order they were posted.
 */
package gl;

import android.os.Handler;

/** Runs tasks on the GL thread, through its handler. */
public final class GlExecutor implements java.util.concurrent.Executor {
    private final Handler handler;

    public GlExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable task) {
        this.handler.post(task);
    }
}
