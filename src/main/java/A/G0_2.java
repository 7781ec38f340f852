/*
 * Describes a camera's request for a Surface, where b is the size wanted and is fixed at
 * construction. A subclass answers the request by giving a surface, the executor and a listener
 * for when the camera is through.
 */
package A;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** A camera's request for a Surface of size b. The camera is the host and answers it. */
public abstract class G0_2 {
    public final Size b;

    protected G0_2(Size size) {
        this.b = size;
    }

    /** Provides the surface; done hears, on the executor, when the camera is through with it. */
    public abstract void a(Surface surface, Executor executor, Consumer<Object> done);
}
