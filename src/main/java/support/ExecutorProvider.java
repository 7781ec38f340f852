/*
 * Supplies a direct executor typed as TaskExecutor.
 */
package support;

public final class ExecutorProvider {
    /** Runs each task at once, on the calling thread. */
    public static executors.TaskExecutor defaultExecutor() {
        return Runnable::run;
    }
}
