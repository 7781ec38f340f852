/*
 * Holds the encoded packet of a finished capture, fixed at construction.
 */
package app.dispatch;

/** A finished in-memory capture. */
public final class CapturedImage {
    public final processing.EncodedPacket packet;

    public CapturedImage(processing.EncodedPacket packet) {
        this.packet = packet;
    }
}
