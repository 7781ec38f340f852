/*
 * Receiver that gets either a frame through n or an A.g0_2 error through t.
 */
package A0;

/** Takes the images that a reader hands out, or the error when it has none. */
public interface b_2 {
    void n(app.dispatch.ImageFrame image);

    void t(A.g0_2 error);
}
