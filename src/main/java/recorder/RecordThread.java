/*
 * Holds one recording's config, listener and state flags. onStarted sets recording and reports
 * RECORD; release stops and frees the audio input and encoder, then reports STOP. The flags are
 * atomic so other threads can read them while recording runs. pauseSemaphore starts with no
 * permits, so a thread that acquires it blocks until another releases it.
 */
package recorder;

import audio.AudioInput;
import audio.RecordState;
import encoding.Encoder;

import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/** A recording: SwitchTask kind 16 runs it, reading the input into the encoder while it records. */
public class RecordThread {
    public final RecordConfig config;
    public final RecordListener listener;
    public final AtomicBoolean paused = new AtomicBoolean();
    public final AtomicBoolean recording = new AtomicBoolean();
    public final Semaphore pauseSemaphore = new Semaphore(0);
    /** Set while someone waits to hear of a pause. */
    public Object pauseListener;
    public AudioInput activeInput;

    public RecordThread(RecordConfig config, RecordListener listener) {
        this.config = config;
        this.listener = listener;
    }

    /**
     * Builds a new factory on each call, so recordings share no factory.
     */
    public encoding.EncoderFactory encoderFactory() {
        return new encoding.EncoderFactory();
    }

    public void onStarted() {
        this.recording.set(true);
        this.listener.stateSink.onStateChanged(RecordState.RECORD);
    }

    public boolean isRecording() {
        return this.recording.get();
    }

    /** Releases what the recording made; either may be null. */
    public void release(AudioInput input, Encoder encoder) {
        if (input != null) {
            input.audioRecord.stop();
            input.audioRecord.release();
        }
        // Encoder cleanup is skipped when the encoder was never made, as when a start fails early.
        if (encoder != null) {
            encoder.stop();
        }
        // STOP is reported even when both arguments are null.
        this.listener.stateSink.onStateChanged(RecordState.STOP);
    }
}
