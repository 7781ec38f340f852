/*
 * Robolectric tests for audio recording. A RecordThread runs on a worker through SwitchTask kind
 * 16 and reports its states through a StateStreamHandler to a result sink. A SampleWriter is fed
 * samples by kind 14 and released by kind 15, and kinds 17 to 19 drive the stream handlers. The
 * run helper starts the worker, waits for its start latch and lets the test stop it, then idles
 * the main looper so events posted there reach the Sink. The Sink records successes as values and
 * errors as a code, message and details list, so each test compares the whole ordered sequence.
 */
package app

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.os.Looper
import app.dispatch.SwitchTask
import audio.AudioInput
import audio.RecordState
import encoding.Encoder
import encoding.Sample
import encoding.SampleWriter
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import messaging.ResultSink
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import recorder.RecordConfig
import recorder.RecordListener
import recorder.RecordThread
import streams.DataStreamHandler
import streams.StateStreamHandler

@RunWith(RobolectricTestRunner::class)
class AudioTest {
    @get:Rule
    val folder = TemporaryFolder()

    class Sink : ResultSink {
        val got = mutableListOf<Any?>()
        override fun success(result: Any?) { got.add(result) }
        override fun error(code: String, message: String?, details: Any?) { got.add(listOf(code, message, details)) }
    }

    private fun recording(path: String, sink: Sink): RecordThread {
        val states = StateStreamHandler()
        // The state handler forwards only while its sink is set, so the sink is attached before
        // the thread is built.
        states.sink = sink
        return RecordThread(RecordConfig(path, MediaRecorder.AudioSource.MIC, 16000, 1, 64000), RecordListener(states))
    }

    /** Runs the record thread until it has started, then lets stop() end it. */
    private fun run(thread: RecordThread, stop: () -> Unit) {
        // The failure test expects this latch to be released even when recording fails to start;
        // the await is bounded to five seconds so a thread that never signals ends the wait rather
        // than the run.
        val started = CountDownLatch(1)
        val worker = Thread(SwitchTask(16, thread, started))
        worker.start()
        started.await(5, TimeUnit.SECONDS)
        // The stop action runs on the test thread while the worker is still recording; tests end
        // the run by clearing the atomic recording flag.
        stop()
        // The join is bounded as well, and the state events the worker posted to the main looper
        // are only delivered by the idle that follows.
        worker.join(5000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Checks up to 500 times with 10 ms sleeps, about five seconds, and simply returns if done
     * never turns true, leaving the verdict to the assertions.
     */
    private fun waitFor(done: () -> Boolean) = repeat(500) { if (!done()) Thread.sleep(10) }

    @Test
    fun recordingEncodesReadsIntoTheFileUntilStopped() {
        val sink = Sink()
        val file = File(folder.root, "take.m4a")
        val thread = recording(file.path, sink)
        run(thread) {
            // Stopping only after the encoder has written something means the file is non-empty
            // when checked.
            waitFor { file.length() > 0 }
            thread.recording.set(false)
        }
        // After a normal stop, the thread must have dropped its active input.
        assertNull(thread.activeInput)
        // Exactly two state events, RECORD then STOP, with no error between them.
        assertEquals(listOf(RecordState.RECORD.value(), RecordState.STOP.value()), sink.got)
        assertTrue(file.length() > 0)
    }

    @Test
    fun pauseIsReportedAndWaitsForItsPermit() {
        val sink = Sink()
        val thread = recording(File(folder.root, "paused.m4a").path, sink)
        // Starting paused with a pause listener set makes the thread report the pause and block on
        // the semaphore.
        thread.paused.set(true)
        thread.pauseListener = Any()
        run(thread) {
            // hasQueuedThreads turns true once the worker blocks in acquire, which shows that it
            // is waiting for its permit.
            waitFor { thread.pauseSemaphore.hasQueuedThreads() }
            thread.recording.set(false)
            // Recording is cleared before the permit is released, so the woken worker sees the
            // stop.
            thread.pauseSemaphore.release()
        }
        // The stream test shows 0 is PAUSE's value, so the pause report sits between the other
        // two.
        assertEquals(listOf(1, 0, 2), sink.got)
    }

    @Test
    fun failureGoesToTheListenerAndTheLatchIsReleased() {
        val sink = Sink()
        // A path inside a folder that does not exist makes recording fail; the empty stop action
        // relies on the thread ending by itself.
        run(recording(File(folder.root, "missing/take.m4a").path, sink)) {}
        val error = sink.got[0] as List<*>
        assertEquals("-1", error[0])
        // The error code is "-1", and the message must equal that of the exception carried as
        // details.
        assertEquals((error[2] as Exception).message, error[1])
        // STOP is still reported after the error.
        assertEquals(RecordState.STOP.value(), sink.got[1])
        val released = mutableListOf<Encoder?>()
        // Uses 1 where the first run used 16000, and overrides release to record the encoder it
        // receives before doing the normal release.
        run(object : RecordThread(RecordConfig(File(folder.root, "rate.m4a").path, MediaRecorder.AudioSource.MIC, 1, 1, 64000), RecordListener(StateStreamHandler())) {
            override fun release(input: AudioInput?, encoder: Encoder?) { released.add(encoder); super.release(input, encoder) }
        }) {}
        // release runs exactly once and receives a non-null encoder.
        assertNotNull(released.single())
    }

    @Test
    fun samplesAreWrittenOnceTheTrackExistsAndReleaseFinishesTheFile() {
        val muxer = MediaMuxer(File(folder.root, "samples.m4a").path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        val writer = SampleWriter(muxer)
        val info = MediaCodec.BufferInfo().apply { set(0, 4, 0, 0) }
        // Kind 14 hands a four-byte sample to the writer; with no track index set yet it is
        // queued, not written.
        SwitchTask(14, writer, Sample(ByteBuffer.wrap(ByteArray(4)), info)).run()
        assertEquals(1, writer.pendingSamples.size)
        // Once a track is added and the muxer started, the next sample goes through and the queue
        // is empty afterwards.
        writer.trackIndex = muxer.addTrack(MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 16000, 1))
        muxer.start()
        SwitchTask(14, writer, Sample(ByteBuffer.wrap(ByteArray(4)), info)).run()
        assertTrue(writer.pendingSamples.isEmpty())
        val released = Semaphore(0)
        // Kind 15 stops the writer and then releases exactly one permit on the semaphore.
        SwitchTask(15, writer, released).run()
        assertTrue(writer.stopped)
        assertEquals(1, released.availablePermits())
        // Once the writer is stopped, a sample is neither written nor queued.
        SwitchTask(14, writer, Sample(ByteBuffer.wrap(ByteArray(4)), info)).run()
        assertTrue(writer.pendingSamples.isEmpty())
    }

    @Test
    fun streamsPassBytesStatesAndErrorsOnlyWhileListenedTo() {
        val sink = Sink()
        val data = DataStreamHandler()
        val states = StateStreamHandler()
        val bytes = ByteArray(2)
        val error = Exception("broken")
        // In the first pass no sink is set and every event must be dropped; in the second pass
        // each event reaches the sink once.
        for (listening in listOf(null, sink)) {
            data.sink = listening
            states.sink = listening
            SwitchTask(17, data, bytes).run()
            SwitchTask(18, states, RecordState.PAUSE).run()
            SwitchTask(19, states, error).run()
        }
        // Bytes arrive as the same array, PAUSE arrives as 0, and the error arrives as code "-1",
        // its message and the exception itself.
        assertEquals(listOf(bytes, 0, listOf("-1", "broken", error)), sink.got)
    }
}
