/*
 * Converts a processing input into a JPEG packet through TaggedWrapper.toJpegResult and wraps the
 * packet as a CapturedImage; failures surface as CaptureException.
 */
package capture;

/** Turns a captured YUV image into its JPEG. */
public class ImageProcessor {
    public app.dispatch.CapturedImage process(ProcessingInput input) throws app.dispatch.CaptureException {
        return new app.dispatch.CapturedImage(app.dispatch.TaggedWrapper.toJpegResult(input));
    }
}
