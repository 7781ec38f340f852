/*
 * Pairs an encoded buffer with the codec's BufferInfo, which gives the muxer its offset, size,
 * timestamp and flags.
 */
package encoding;

/** An encoded sample and where it lies in time. */
public final class Sample {
    public final java.nio.ByteBuffer data;
    public final android.media.MediaCodec.BufferInfo info;

    public Sample(java.nio.ByteBuffer data, android.media.MediaCodec.BufferInfo info) {
        this.data = data;
        this.info = info;
    }
}
