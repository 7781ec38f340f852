// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/** A surface that the camera uses: a lock, its use count b, whether closed c, its termination future e. */
public class K_2 {
    public static final AtomicInteger m = new AtomicInteger();
    public static final AtomicInteger n = new AtomicInteger();
    public final Object a = new Object();
    public int b;
    public boolean c;
    public Future<?> e;

    /** Logs how many surfaces there are and how many are in use. */
    public void e(int used, int total, String event) {
        Log.d("DeferrableSurface", event + " [used=" + used + ", total=" + total + "] " + this);
    }
}
