/*
 * Has a single method, so Kotlin can implement it with a lambda.
 */
package x2;

/** A listener that is closed once its task is done. */
public interface a_2 {
    void close();
}
