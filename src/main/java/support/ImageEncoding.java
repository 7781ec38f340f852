/*
 * Converts a cropped region of a YUV_420_888 frame to JPEG bytes. Each pixel reads luma at full
 * resolution, and U and V at half resolution on both axes. Full-range BT.601 coefficients turn
 * these into RGB, clamped to 0 to 255. The pixels then fill an ARGB_8888 Bitmap, which is
 * compressed as JPEG at the given quality.
 */
package support;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import app.dispatch.ImageFrame;

import java.io.ByteArrayOutputStream;

public final class ImageEncoding {
    /** The crop of a YUV_420_888 image as JPEG. The rotation goes beside the bytes, in the packet. */
    public static byte[] encodeJpeg(ImageFrame image, Rect crop, int quality, int rotationDegrees) throws imaging.EncodeFailedException {
        ImageFrame.Plane[] planes = image.getPlanes();
        int width = crop.width();
        int height = crop.height();
        int[] pixels = new int[width * height];
        for (int row = 0; row < height; row++) {
            for (int column = 0; column < width; column++) {
                int x = crop.left + column;
                int y = crop.top + row;
                int luma = sample(planes[0], x, y);
                // Chroma is subsampled 2x2, so pixel (5, 3) reads chroma sample (2, 1).
                // Subtracting 128 centres U and V on zero.
                int u = sample(planes[1], x / 2, y / 2) - 128;
                int v = sample(planes[2], x / 2, y / 2) - 128;
                // Example: luma 100 with u 0 and v 50 gives R 170, G 64 and B 100; with u and v
                // both 0, the pixel is gray 100.
                pixels[row * width + column] = Color.rgb(clamp(luma + 1.402f * v), clamp(luma - 0.344f * u - 0.714f * v), clamp(luma + 1.772f * u));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // An empty crop skips compression and falls through to the exception, and so does compress
        // returning false.
        if (width > 0 && height > 0 && Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            return out.toByteArray();
        }
        throw new imaging.EncodeFailedException("Failed to encode a " + width + "x" + height + " crop.");
    }

    private static int sample(ImageFrame.Plane plane, int x, int y) {
        // The absolute get leaves the buffer's position unchanged; & 0xff turns the signed byte
        // into 0 to 255.
        return plane.getBuffer().get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xff;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
