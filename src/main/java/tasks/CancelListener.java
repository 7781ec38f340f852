/*
 * Called once a task has been cancelled.
 */
package tasks;

/** Hears that a task was cancelled. */
public interface CancelListener {
    void onDone();
}
