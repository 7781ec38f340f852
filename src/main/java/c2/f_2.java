/*
 * Success callback that receives the task's result through f.
 */
package c2;

/** Hears that a task succeeded, with its result. */
public interface f_2 {
    void f(Object result);
}
