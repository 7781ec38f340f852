/*
 * Stores bitmaps by key, noting whether each was sampled, and looks entries up by key.
 */
package memorycache;

/** A memory cache of bitmaps. */
public interface BitmapCache {
    void putBitmap(CacheKey key, android.graphics.Bitmap bitmap, boolean sampled);

    CacheEntry getValueForKey(CacheKey key);
}
