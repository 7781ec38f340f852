/*
 * Queues encoded samples and writes them to the muxer in arrival order. Setting releaseSemaphore
 * turns the next drain into the last one.
 */
package encoding;

import android.media.MediaMuxer;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Semaphore;

/** Writes encoded samples into the muxer's track once the track exists. */
public final class SampleWriter {
    public final MediaMuxer muxer;
    public final Queue<Sample> pendingSamples = new ArrayDeque<>();
    /**
     * Stays -1 until a track is added; drain writes with this index, so the track must be set
     * before any sample is drained.
     */
    public int trackIndex = -1;
    public boolean stopped;
    public Semaphore releaseSemaphore;

    public SampleWriter(MediaMuxer muxer) {
        this.muxer = muxer;
    }

    /** Writes the pending samples; once a release was asked for, also finishes the file and signals it. */
    public void drain() {
        Sample sample;
        while ((sample = this.pendingSamples.poll()) != null) {
            this.muxer.writeSampleData(this.trackIndex, sample.data, sample.info);
        }
        // The muxer is stopped only after the queue is emptied, so queued samples still reach the
        // file. The waiter is released last, after the muxer is freed.
        if (this.releaseSemaphore != null) {
            this.stopped = true;
            this.muxer.stop();
            this.muxer.release();
            this.releaseSemaphore.release();
        }
    }
}
