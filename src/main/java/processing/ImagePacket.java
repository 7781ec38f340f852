/*
 * Immutable record of one captured image with its Exif, format, size, crop, rotation, transform
 * and capture result. The image is typed Object, so a subclass fixes what it holds, as
 * EncodedPacket does with bytes. The constructor stores references as given, so changing the Rect
 * or Matrix afterwards changes the packet too.
 */
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** A captured image and what was captured with it. */
public class ImagePacket {
    private final Object image;
    private final imageutil.ExifData exif;
    private final int format;
    private final Size size;
    private final Rect cropRect;
    private final int rotationDegrees;
    private final Matrix transform;
    private final Object captureResult;

    public ImagePacket(Object image, imageutil.ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        this.image = image;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }

    public Object getImage() {
        return this.image;
    }

    public imageutil.ExifData getExif() {
        return this.exif;
    }

    public int getFormat() {
        return this.format;
    }

    public Size getSize() {
        return this.size;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    public Matrix getTransform() {
        return this.transform;
    }

    public Object getCaptureResult() {
        return this.captureResult;
    }
}
