/*
 * Wraps the ExifInterface that reads a JPEG's Exif tags.
 */
package imageutil;

/** The Exif of a JPEG. */
public final class ExifData {
    public final android.media.ExifInterface reader;

    public ExifData(android.media.ExifInterface reader) {
        this.reader = reader;
    }
}
