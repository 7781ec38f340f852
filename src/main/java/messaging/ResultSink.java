/*
 * Completes one Dart call with a result, or with an error code, message and details.
 */
package messaging;

/** Where Dart waits for a result or an error. */
public interface ResultSink {
    void success(Object result);

    void error(String code, String message, Object details);
}
