/*
 * Gives a bitmap's allocated memory in bytes, which can exceed its pixel data when the bitmap was
 * reused.
 */
package support;

public final class BitmapSizes {
    public static int byteCount(android.graphics.Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
