/*
 * Immutable recording settings: output path, audio source, sample rate in Hz, channel count and
 * encoder bit rate in bits per second. EncoderFactory builds the AAC format and the muxer from
 * these.
 */
package recorder;

/** What a recording is made of and where it goes. */
public final class RecordConfig {
    public final String path;
    public final int audioSource;
    public final int sampleRate;
    public final int numChannels;
    public final int bitRate;

    public RecordConfig(String path, int audioSource, int sampleRate, int numChannels, int bitRate) {
        this.path = path;
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitRate = bitRate;
    }
}
