/*
 * Insets listener: c takes the view and the incoming insets and answers the insets to apply.
 */
package d0;

/** Hears the window insets that reach a view and answers the ones to apply. */
public interface p_2 {
    p0_2 c(android.view.View view, p0_2 insets);
}
