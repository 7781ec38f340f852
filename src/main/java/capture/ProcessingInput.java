/*
 * Bundles what one processing step needs: the request it answers, the captured packet and the JPEG
 * quality, all fixed at construction.
 */
package capture;

/** A captured image to process, the request it answers and the JPEG quality asked for. */
public final class ProcessingInput {
    public final ProcessingRequest request;
    public final processing.ImagePacket packet;
    public final int jpegQuality;

    public ProcessingInput(ProcessingRequest request, processing.ImagePacket packet, int jpegQuality) {
        this.request = request;
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
