/*
 * Wraps a MediaCodec encoder that turns PCM chunks into encoded samples for a SampleWriter. Each
 * input buffer is stamped with a time derived from the bytes queued so far. Calls must go in
 * order: construct, start, encode as often as needed, then stop once; after stop the codec is
 * released and cannot be used again. Output is drained after every input buffer, and the first
 * format report sets up the writer's muxer track.
 */
package encoding;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.dispatch.SwitchTask;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.Semaphore;

/** Encodes PCM with a MediaCodec and hands each encoded sample to the writer. */
public final class Encoder {
    private final MediaCodec codec;
    private final SampleWriter writer;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private final int bytesPerSecond;
    /**
     * Running total of the PCM bytes queued, never reset, which acts as the clock for presentation
     * times.
     */
    private long bytesQueued;

    public Encoder(MediaFormat format, SampleWriter writer) throws IOException {
        this.codec = MediaCodec.createEncoderByType(format.getString(MediaFormat.KEY_MIME));
        this.codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        this.writer = writer;
        // 16-bit samples
        this.bytesPerSecond = 2 * format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
    }

    public void start() {
        this.codec.start();
    }

    public void encode(byte[] pcm) {
        // The PCM is queued in as many input buffers as it takes.
        for (int offset = 0; offset < pcm.length; ) {
            // A timeout of -1 waits for as long as it takes to get a free input buffer.
            int index = this.codec.dequeueInputBuffer(-1);
            ByteBuffer input = this.codec.getInputBuffer(index);
            int length = Math.min(input.remaining(), pcm.length - offset);
            input.put(pcm, offset, length);
            // For example, at 44100 Hz stereo bytesPerSecond is 176400, so once 88200 bytes have
            // been queued the next buffer is stamped 500000 µs.
            this.codec.queueInputBuffer(index, 0, length, this.bytesQueued * 1_000_000 / this.bytesPerSecond, 0);
            this.bytesQueued += length;
            offset += length;
            drainOutput();
        }
    }

    /** Stops the codec; the writer finishes the file. */
    public void stop() {
        this.codec.stop();
        this.codec.release();
        new SwitchTask(15, this.writer, new Semaphore(0)).run();
    }

    private void drainOutput() {
        int index;
        // A timeout of 0 returns at once, so draining stops as soon as no output is ready.
        while ((index = this.codec.dequeueOutputBuffer(this.info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The track is added and the muxer started here, before any encoded sample is
                // handed to the writer.
                this.writer.trackIndex = this.writer.muxer.addTrack(this.codec.getOutputFormat());
                this.writer.muxer.start();
            } else if (index >= 0) {
                // The data is copied because the codec reuses the buffer once it is released
                // below.
                ByteBuffer data = ByteBuffer.allocate(this.info.size).put(this.codec.getOutputBuffer(index));
                data.flip();
                MediaCodec.BufferInfo sampleInfo = new MediaCodec.BufferInfo();
                sampleInfo.set(0, this.info.size, this.info.presentationTimeUs, this.info.flags);
                this.codec.releaseOutputBuffer(index, false);
                new SwitchTask(14, this.writer, new Sample(data, sampleInfo)).run();
            }
        }
    }
}
