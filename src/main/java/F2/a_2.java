/*
 * Single-method callback that takes one value through h.
 */
package F2;

public interface a_2 {
    void h(Object value);
}
