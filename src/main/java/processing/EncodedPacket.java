/*
 * An ImagePacket whose image is a byte array of encoded data. Every other argument passes straight
 * through to ImagePacket.
 */
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

/** A packet whose image is encoded bytes. */
public final class EncodedPacket extends ImagePacket {
    public EncodedPacket(byte[] data, imageutil.ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        super(data, exif, format, size, cropRect, rotationDegrees, transform, captureResult);
    }
}
