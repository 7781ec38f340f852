/*
 * Cleanup for one input surface. accept ignores its argument, detaches the frame listener,
 * releases the texture and then the surface, and lowers the processor's input count by one.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** Hears that the camera is done with an input surface: the processor releases it and its texture. */
public final class WeakContext implements Consumer<Object> {
    private final SurfaceProcessor processor;
    private final SurfaceTexture texture;
    private final Surface surface;

    public WeakContext(SurfaceProcessor processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        // The listener is removed first, so no frame callback arrives for a texture that has been
        // released.
        this.texture.setOnFrameAvailableListener(null);
        this.texture.release();
        this.surface.release();
        this.processor.inputSurfaceCount--;
    }
}
