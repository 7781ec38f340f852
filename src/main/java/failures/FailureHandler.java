/*
 * Receives the status of a connection when a failure is handled.
 */
package failures;

public interface FailureHandler {
    void handleFailure(connection.ConnectionStatus status);
}
