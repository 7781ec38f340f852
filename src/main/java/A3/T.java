/*
 * Single-method callback that takes one value of any type.
 */
package A3;

public interface T {
    void h(Object value);
}
