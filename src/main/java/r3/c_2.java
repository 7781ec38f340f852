/*
 * Receives one reply object.
 */
package r3;

/** Takes a reply: Dart's answer to a call made into it, or a handler's answer to Dart. */
public interface c_2 {
    void n(Object reply);
}
