/*
 * Builds the AAC encoder for one recording from its config. The sample rate, channel count and bit
 * rate set the audio format, and the path opens an MPEG-4 muxer behind a SampleWriter. The encoder
 * and the same format are returned as a pair.
 */
package encoding;

import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;

/** Makes the AAC encoder of a recording, writing into an MPEG-4 file. */
public final class EncoderFactory {
    public android.util.Pair create(recorder.RecordConfig config, recorder.RecordThread thread) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, config.sampleRate, config.numChannels);
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate);
        // The muxer opens the output file here, so an unwritable path throws IOException before
        // any encoder exists.
        SampleWriter writer = new SampleWriter(new MediaMuxer(config.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4));
        return new android.util.Pair(new Encoder(format, writer), format);
    }
}
