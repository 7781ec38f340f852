/*
 * Callback that is handed each G0_2 surface request to provide for.
 */
package A;

/** Provides the Surface that a camera asks for. */
public interface s0_2 {
    void d(G0_2 request);
}
