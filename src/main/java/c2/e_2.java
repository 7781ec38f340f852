/*
 * Failure callback that receives the task's exception through x.
 */
package c2;

/** Hears that a task failed. */
public interface e_2 {
    void x(Exception exception);
}
