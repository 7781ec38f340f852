/*
 * Sets up an AudioRecord that matches the encoder's format and reads its PCM in chunks the size of
 * its buffer.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaFormat;

import java.util.Arrays;

/** Reads 16-bit PCM from the microphone, in the format that the encoder takes. */
public final class AudioInput {
    public final AudioRecord audioRecord;
    private final byte[] buffer;

    public AudioInput(recorder.RecordConfig config, MediaFormat format) {
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        // A channel count of 1 gives mono; any other count, such as 2, gives stereo.
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        // The buffer is the platform's minimum for this format, and the record's own buffer is
        // made the same size. getMinBufferSize answers a negative error code for a format the
        // device cannot record, and the array allocation then throws.
        this.buffer = new byte[AudioRecord.getMinBufferSize(sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT)];
        this.audioRecord = new AudioRecord(config.audioSource, sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT, this.buffer.length);
    }

    /** The bytes read, none when the read failed. */
    public byte[] read() {
        // Copying trims the result to the bytes actually read and leaves the buffer free for the
        // next read; a negative error code becomes an empty array. audioRecord is public, and
        // nothing in this class starts or stops it.
        int read = this.audioRecord.read(this.buffer, 0, this.buffer.length);
        return Arrays.copyOf(this.buffer, Math.max(read, 0));
    }
}
