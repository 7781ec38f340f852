package metadata;

import java.io.IOException;
import java.io.InputStream;

/** Reads the Exif of a JPEG stream. */
public final class ExifReader extends android.media.ExifInterface {
    public ExifReader(InputStream in) throws IOException {
        super(in);
    }
}
