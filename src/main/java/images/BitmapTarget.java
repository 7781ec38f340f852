/*
 * Receives the bitmap that a load produced.
 */
package images;

public interface BitmapTarget {
    void onBitmap(android.graphics.Bitmap bitmap);
}
