/*
 * Thrown when an image cannot be encoded, as ImageEncoding does for a failed crop.
 */
package imaging;

public class EncodeFailedException extends Exception {
    public EncodeFailedException(String message) {
        super(message);
    }
}
