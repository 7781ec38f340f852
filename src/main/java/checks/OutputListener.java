/*
 * Callback that receives each SurfaceOutputEvent through accept.
 */
package checks;

/** Hears the events of an output surface. */
public interface OutputListener {
    void accept(app.dispatch.SurfaceOutputEvent event);
}
