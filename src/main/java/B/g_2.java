/*
 * Completion listener that releases a Surface and then its SurfaceTexture once the camera reports
 * that it is done with them. first holds the Surface and second the SurfaceTexture.
 */
package B;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.function.Consumer;

/** Hears that a camera is done with a surface; kind 1 then releases the Surface and its SurfaceTexture. */
public final class g_2 implements Consumer<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public g_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The result passed in is ignored. The casts throw ClassCastException if first or second holds
     * another type.
     */
    @Override
    public void accept(Object result) {
        ((Surface) this.first).release();
        ((SurfaceTexture) this.second).release();
    }
}
