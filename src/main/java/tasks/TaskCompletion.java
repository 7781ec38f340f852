/*
 * Completes the task's future with a result; a second call leaves the first result in place.
 */
package tasks;

/** Completes a task with its result. */
public class TaskCompletion extends pending.PendingResult {
    public void setResult(Object result) {
        set(result);
    }
}
