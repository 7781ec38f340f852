/*
 * Single-method callback that takes one boolean result.
 */
package C2;

/** Takes whether Dart handled a key event. */
public interface h_2 {
    void b(boolean handled);
}
