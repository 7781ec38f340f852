/*
 * Maps keys to weakly held bitmap entries. A put with a key already present replaces that key's
 * entry.
 */
package memorycache;

import java.util.HashMap;

/** Keeps bitmaps for as long as something else holds them. */
public final class WeakBitmapCache {
    public final HashMap<CacheKey, CacheEntry> entries = new HashMap<>();

    public void put(CacheKey key, android.graphics.Bitmap bitmap, boolean sampled, int size) {
        this.entries.put(key, new CacheEntry(bitmap, sampled, size));
    }
}
