/*
 * Completes a result with either a value or an error; each method answers a boolean.
 */
package completers;

/** Completes a pending result. */
public interface ResultCompleter {
    boolean set(Object value);

    boolean setException(Throwable error);
}
