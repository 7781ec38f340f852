package imageutil;

/** The Exif of a JPEG. */
public final class ExifData {
    public final metadata.ExifReader reader;

    public ExifData(metadata.ExifReader reader) {
        this.reader = reader;
    }
}
