/*
 * Processes camera frames on one GL thread; the Handler and the GlExecutor over it both target
 * that thread. Output surfaces keep insertion order, snapshot requests queue in order, and
 * inputSurfaceCount is lowered by WeakContext when an input is released.
 */
package processing;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Queue;

/** Draws the camera's input surfaces into its output surfaces, on the GL thread of the handler. */
public class SurfaceProcessor implements SurfaceTexture.OnFrameAvailableListener {
    public final Handler handler;
    public final gl.GlExecutor glExecutor;
    public final GlRenderer renderer = new GlRenderer();
    public final Map<SurfaceOutput, Surface> outputSurfaces = new LinkedHashMap<>();
    public final Queue<PendingSnapshot> pendingSnapshots = new ArrayDeque<>();
    public int inputSurfaceCount;

    public SurfaceProcessor(Handler glHandler) {
        this.handler = glHandler;
        this.glExecutor = new gl.GlExecutor(glHandler);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture texture) {
        // The renderer draws the latched frame into the outputs.
        texture.updateTexImage();
    }
}
