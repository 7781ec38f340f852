/*
 * Predicate over views: a answers whether the view passes.
 */
package B3;

/** A test on a view. */
public interface c_2 {
    boolean a(android.view.View view);
}
