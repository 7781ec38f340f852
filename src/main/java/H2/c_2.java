/*
 * Single-method callback that takes one value of any type through h.
 */
package H2;

public interface c_2 {
    void h(Object value);
}
