/*
 * Hands out an executor that posts each task to the main looper through a new Handler.
 */
package threads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    /** Posts each task to the main thread. */
    public static Executor mainThread() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
