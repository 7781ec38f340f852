/*
 * Event carrying the output surface that asks to be closed, fixed at construction.
 */
package app.dispatch;

/** An output surface asks to be closed. */
public final class SurfaceOutputEvent {
    public final processing.SurfaceOutput output;

    public SurfaceOutputEvent(processing.SurfaceOutput output) {
        this.output = output;
    }
}
