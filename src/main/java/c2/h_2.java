/*
 * View of a task: d tells whether it succeeded and b gives its result.
 */
package c2;

/** A Play services task: d() whether it succeeded, b() its result. */
public interface h_2 {
    boolean d();

    Object b();
}
