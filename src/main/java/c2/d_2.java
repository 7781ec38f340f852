/*
 * Completion callback that receives the finished task through c.
 */
package c2;

/** Hears that a task finished. */
public interface d_2 {
    void c(h_2 task);
}
