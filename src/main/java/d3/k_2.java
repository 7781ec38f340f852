/*
 * Reports an error message through h.
 */
package d3;

/** The text input channel; h reports an error message. */
public interface k_2 {
    void h(String message);
}
