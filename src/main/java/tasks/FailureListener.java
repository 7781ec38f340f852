/*
 * Receives the exception that a task failed with.
 */
package tasks;

public interface FailureListener {
    void onException(Exception exception);
}
