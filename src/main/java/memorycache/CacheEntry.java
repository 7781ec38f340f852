/*
 * Cache record for one bitmap, with its sampled flag and its byte size. The bitmap is held weakly,
 * so the cache never keeps it alive.
 */
package memorycache;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

/** A cached bitmap, held weakly, whether it was sampled down, and its size in bytes. */
public final class CacheEntry {
    /**
     * get() returns null once the bitmap has been collected, so readers must check it.
     */
    public final WeakReference<Bitmap> bitmap;
    public final boolean sampled;
    public final int size;

    public CacheEntry(Bitmap bitmap, boolean sampled, int size) {
        this.bitmap = new WeakReference<>(bitmap);
        this.sampled = sampled;
        this.size = size;
    }
}
