// Stand-in for the OpenGL renderer, which needs a GPU that Robolectric lacks: it keeps the renderer's
// state and draws nothing.
package processing;

import android.view.Surface;

import java.util.HashMap;

/**
 * Holds the GL renderer's state: the output surfaces it draws into and the texture its input comes
 * from.
 */
public final class GlRenderer {
    /**
     * A unique sentinel object; as a plain Object it is equal only to itself.
     */
    public static final Object NO_OUTPUT = new Object();
    /**
     * Maps each output Surface to its own object; the map starts empty.
     */
    public final HashMap<Surface, Object> outputSurfaceMap = new HashMap<>();
    /** The external texture that input surfaces are drawn from; 0 until a GL context makes one. */
    public int textureName;

    /** The stand-in is always initialized, so only a check for an uninitialized renderer fails. */
    public void checkState(boolean initialized) {
        checks.Checks.checkState("GlRenderer is already initialized", initialized);
    }

    /** Makes the renderer's EGL context current; the stand-in has none. */
    public void activate() {
    }
}
