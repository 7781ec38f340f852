/*
 * Reacts to an output's close request by unhooking its surface from the processor and from the
 * renderer, then signalling that the output is closed.
 */
package capture;

import android.view.Surface;

/** Hears an output surface's events; kind 2 drops a closing output from the GL processor and closes it. */
public final class SurfaceListener implements checks.OutputListener {
    public final int kind;
    private final processing.SurfaceProcessor processor;
    private final processing.SurfaceOutput output;

    public SurfaceListener(int kind, processing.SurfaceProcessor processor, processing.SurfaceOutput output) {
        this.kind = kind;
        this.processor = processor;
        this.output = output;
    }

    @Override
    public void accept(app.dispatch.SurfaceOutputEvent event) {
        // remove answers null when the output was never registered or was already dropped, and the
        // renderer map is then left as it is.
        Surface surface = this.processor.outputSurfaces.remove(this.output);
        if (surface != null) {
            this.processor.renderer.outputSurfaceMap.remove(surface);
        }
        // U is completed only after removal, so anyone waiting on it finds the surface already
        // gone.
        if (this.output.U != null) {
            this.output.U.set(null);
        }
    }
}
