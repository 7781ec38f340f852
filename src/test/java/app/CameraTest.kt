/*
 * Capture-path tests on Robolectric. Small test implementations of image planes, frames, surface
 * requests and picture requests let SwitchTask kinds, MultiChannelHandler, TaggedWrapper and the
 * processors run without a camera. The capture helper sends one YUV frame through ImageProcessor
 * with kind 5 and then idles the main looper, because results and errors reach the picture request
 * from there. Other tests cover the GL surface processor, deferred-surface termination, output
 * rotation, completer attachment with the AE precapture trigger, YUV-to-JPEG conversion with crop
 * and EXIF, and the JPEG start-of-image quirk.
 */
package app

import android.graphics.*
import android.hardware.camera2.CaptureRequest
import android.media.ExifInterface
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.*
import app.channel.handlers.FocusChannelHandler
import app.channel.handlers.MultiChannelHandler
import app.dispatch.*
import capture.*
import com.google.common.util.concurrent.Futures
import java.nio.ByteBuffer
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pending.PendingResult
import processing.*
import quirks.JpegDataQuirk

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * The bytes are wrapped once, so every getBuffer call returns the same buffer with a shared
     * position; pixel stride is fixed at 1.
     */
    class Plane(bytes: ByteArray, private val rowStride: Int) : ImageFrame.Plane {
        private val buffer = ByteBuffer.wrap(bytes)
        override fun getBuffer() = buffer
        override fun getRowStride() = rowStride
        override fun getPixelStride() = 1
    }

    /**
     * closed only records that close was called, so tests can check which path closed a frame.
     */
    class Frame(private vararg val planes: ImageFrame.Plane) : ImageFrame, Item {
        var closed = false
        override fun close() { closed = true }
        override fun getPlanes() = arrayOf(*planes)
        // As its own reader, the frame hands itself out.
        override fun acquireLatestImage() = this
        override fun h() = this
    }

    /** A camera's surface request that keeps what it is given. */
    class SurfaceRequest(size: Size) : A.G0_2(size) {
        var surface: Surface? = null
        var done: Consumer<Any>? = null
        /**
         * Keeps the surface and its done callback without acting on them, so a test can fire done
         * later and then inspect the surface.
         */
        override fun a(surface: Surface, executor: Executor, done: Consumer<Any>) {
            this.surface = surface
            this.done = done
        }
    }

    class PictureRequest : TakePictureRequest {
        val ran = mutableListOf<Runnable>()
        var error: CaptureException? = null
        /**
         * Runs each task at once on the calling thread and also records it, so a test can see what
         * was delivered through this executor.
         */
        override fun callbackExecutor() = Executor { ran.add(it); it.run() }
        val images = mutableListOf<CapturedImage>()
        override fun imageCallback() = Consumer<CapturedImage> { images.add(it) }
        override fun onError(error: CaptureException) { this.error = error }
    }

    /**
     * Builds a size x size frame: a first plane of size*size bytes with row stride size, and two
     * planes of a quarter of that with half the stride. For example, size 4 gives 16, 4 and 4
     * bytes with strides 4, 2 and 2, so size must be even.
     */
    private fun yuv(size: Int) = Frame(Plane(ByteArray(size * size) { 100 }, size), Plane(ByteArray(size * size / 4) { 90 }, size / 2), Plane(ByteArray(size * size / 4) { -56 }, size / 2))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun surfaceProviderAnswersTheRequestAndReleasesTheSurfaceWhenDone() {
        val request = SurfaceRequest(Size(640, 480))
        // Kind 3 gives the request a valid surface; accepting done must release it, which isValid
        // turning false shows.
        SwitchTask(3, FocusChannelHandler(0), request).run()
        assertTrue(request.surface!!.isValid)
        request.done!!.accept(Unit)
        assertFalse(request.surface!!.isValid)
    }

    @Test
    fun latestImageGoesToTheConsumerOrItsFailureDoes() {
        val got = mutableListOf<Any>()
        val consumer = object : A0.b_2 {
            override fun n(image: ImageFrame) { got.add(image) }
            override fun t(error: A.g0_2) { got.add(error) }
        }
        val frame = yuv(2)
        val failure = IllegalStateException("closed")
        // A reader that returns a frame passes that frame on as is; a null answer and a thrown
        // exception each produce the failure checked below.
        MultiChannelHandler(consumer, 0).b(frame)
        for (answer in listOf(null, failure)) {
            MultiChannelHandler(consumer, 0).b(object : Request {
                override fun acquireLatestImage() = answer?.let { throw it }
                override fun h() = null
            })
        }
        assertSame(frame, got[0])
        assertEquals("Failed to acquire latest image", (got[1] as A.g0_2).message)
        // A null image gives a failure with no cause, while a thrown exception becomes the cause.
        assertEquals(listOf(null, failure), got.drop(1).map { (it as A.g0_2).cause })
    }

    @Test
    fun analysedFrameIsClosedOnlyWhenTheAnalysisFails() {
        val processor = FrameProcessor()
        val kept = yuv(2)
        val failed = yuv(2)
        // The analyzer throws only for the failed frame, so only that frame should end up closed.
        processor.analyzer = Consumer { if (it === failed) throw RuntimeException() }
        // Kind 0 is given the frame itself, while kind 2 obtains its frame from the request
        // object.
        SwitchTask(0, kept, processor).run()
        SwitchTask(2, object : Request {
            override fun acquireLatestImage() = null
            override fun h() = failed
        }, processor).run()
        assertFalse(kept.closed)
        // The frame whose analysis threw is closed, and the frame analysed without error stays
        // open.
        assertTrue(failed.closed)
    }

    @Test
    fun holdersAreReleasedTheSecondOnlyIfPresent() {
        val released = mutableListOf<String>()
        // Kind 1 releases the first holder and then the second; with a null second, only the first
        // is released.
        SwitchTask(1, Holder { released.add("first") }, Holder { released.add("second") }).run()
        SwitchTask(1, Holder { released.add("alone") }, null).run()
        assertEquals(listOf("first", "second", "alone"), released)
    }

    /**
     * crop defaults to the whole 4x4 frame, and aborted is set on the callback before processing
     * starts.
     */
    private fun capture(processor: ImageProcessor, crop: Rect = Rect(0, 0, 4, 4), aborted: Boolean = false): Pair<RequestCallback, PictureRequest> {
        val callback = RequestCallback(PictureRequest())
        callback.aborted = aborted
        callback.captureSignal.future.set(null)
        val packet = ImagePacket(yuv(4), null, 35, Size(4, 4), crop, 0, Matrix(), null)
        // Kind 5 runs processing; delivery is posted, so the idle that follows is needed before
        // the request can be inspected.
        SwitchTask(5, processor, ProcessingInput(ProcessingRequest(callback), packet, 90)).run()
        idle()
        return callback to callback.takePictureRequest as PictureRequest
    }

    @Test
    fun captureResultOrErrorReachesTheRequestFromTheMainThread() {
        val (done, request) = capture(ImageProcessor())
        // A successful capture completes the callback, and exactly one SwitchTask ran on the
        // request's executor to deliver a JPEG image.
        assertTrue(done.complete)
        assertTrue(request.ran.single() is SwitchTask)
        assertEquals(ImageFormat.JPEG, request.images.single().packet.format)
        assertNull(request.error)
        // An empty crop rectangle cannot be encoded; it reaches the request as this error rather
        // than as a thrown exception.
        assertEquals("Failed to encode the image to JPEG.", capture(ImageProcessor(), Rect()).second.error!!.message)
        // OutOfMemoryError and any other throwable from process get different messages, and each
        // keeps the original as its cause.
        for ((thrown, message) in listOf(OutOfMemoryError() to "Processing failed due to low memory.", IllegalStateException() to "Processing failed.")) {
            val error = capture(object : ImageProcessor() {
                override fun process(input: ProcessingInput) = throw thrown
            }).second.error!!
            assertEquals(message, error.message)
            assertSame(thrown, error.cause)
        }
        // An aborted callback is neither completed nor handed anything through the executor.
        val (aborted, untouched) = capture(ImageProcessor(), aborted = true)
        assertFalse(aborted.complete)
        assertTrue(untouched.ran.isEmpty())
        val queue = CaptureQueue()
        queue.inFlight.add(done)
        // Kind 8 removes the finished callback from the queue's in-flight set.
        SwitchTask(8, queue, done).run()
        assertTrue(queue.inFlight.isEmpty())
    }

    @Test
    fun surfacesJoinTheGlProcessor() {
        // The handler is on the main looper, so anything the processor posts to it runs when the
        // test idles.
        val processor = SurfaceProcessor(Handler(Looper.getMainLooper()))
        val output = SurfaceOutput(Surface(SurfaceTexture(0)))
        output.requestClose()
        // Kind 10 registers the output: it gets the GL executor, is mapped to NO_OUTPUT in the
        // renderer, and is tracked in outputSurfaces.
        SwitchTask(10, processor, output).run()
        assertSame(processor.glExecutor, output.executor)
        assertSame(GlRenderer.NO_OUTPUT, processor.renderer.outputSurfaceMap[output.surface])
        assertSame(output.surface, processor.outputSurfaces[output])
        val closed = PendingResult()
        output.U = closed
        // The close asked for before the listener was set is delivered now.
        idle()
        // Delivering the early close removes the output and completes the pending result.
        assertTrue(processor.outputSurfaces.isEmpty() && closed.isDone)

        val snapshot = PendingSnapshot()
        // Kind 11 queues the snapshot as the only pending one.
        SwitchTask(11, processor, snapshot).run()
        assertSame(snapshot, processor.pendingSnapshots.single())
        val request = SurfaceRequest(Size(32, 24))
        // Kind 12 provides an input surface and counts it; firing done brings the count back to
        // zero and releases the surface.
        SwitchTask(12, processor, request).run()
        assertEquals(1, processor.inputSurfaceCount)
        request.done!!.accept(Unit)
        assertEquals(0, processor.inputSurfaceCount)
        assertFalse(request.surface!!.isValid)

        val events = mutableListOf<SurfaceOutputEvent>()
        // Kind 13 sends the listener held in the reference an event for this output.
        SwitchTask(13, output, AtomicReference(checks.OutputListener { events.add(it) })).run()
        assertSame(output, events.single().output)
    }

    @Test
    fun surfaceTerminationIsCountedOrRaisedAndLateSurfaceListsTimeOut() {
        val surface = K_2()
        surface.e = Futures.immediateFuture(null)
        K_2.n.set(2)
        SwitchTask(22, surface, "trace").run()
        assertEquals(1, K_2.n.get())
        surface.e = Futures.immediateFailedFuture<Any>(RuntimeException())
        // A failed future makes kind 22 throw IllegalArgumentException, whose message describes
        // the surface with its closed flag and use count.
        val error = assertThrows(IllegalArgumentException::class.java) { SwitchTask(22, surface, "trace").run() }
        assertEquals("DeferrableSurface $surface [closed: false, use_count: 0] terminated with unexpected exception.", error.message)
        val late = PendingResult()
        val completer = PendingResult()
        // Kind 23 cancels the late result and fails the completer with a TimeoutException cause.
        SwitchTask(23, late, completer).run()
        assertTrue(late.isCancelled)
        assertTrue(assertThrows(ExecutionException::class.java) { completer.get() }.cause is TimeoutException)
    }

    @Test
    fun outputsTakeTheRotationLessTheirOwn() {
        val given = mutableListOf<Int>()
        fun output(own: Int, mirrored: Boolean) = object : J.u_2 {
            override fun d() = own
            override fun c() = mirrored
        } to J.q_2 { rotation, _ -> given.add(rotation) }
        // The rotation is 90 less each output's own value, wrapped into 0..359: own 0 gives 90,
        // and own 180 gives -90, wrapped to 270. The mirrored output with own 30 gives 300, which
        // is -(90-30) wrapped, so mirroring reverses the sign. The linked map keeps insertion
        // order, so the results come back in the order the outputs were added.
        MultiChannelHandler(linkedMapOf(output(0, false), output(180, false), output(30, true)), 0).e(A.l_2(90))
        assertEquals(listOf(90, 270, 300), given)
    }

    @Test
    fun completersAttachAndAePrecaptureIsSentOnlyWhileActive() {
        val source = PendingResult()
        val completer = PendingResult()
        // Kind 7 returns a description naming the source and passes the source's value to the
        // completer once it is set.
        assertEquals("nonCancellationPropagating[$source]", MultiChannelHandler(source, 7).attachCompleter(completer))
        source.set("value")
        assertEquals("value", completer.get())
        val settable = J.p_2()
        // Kinds 9 and 10 store the completer in the object they wrap, which the identity check
        // below confirms.
        assertTrue((MultiChannelHandler(settable, 9).attachCompleter(completer) as String).startsWith("SettableFuture hashCode: "))
        val output = J.r_2()
        assertEquals("SurfaceOutputImpl close future complete", MultiChannelHandler(output, 10).attachCompleter(completer))
        assertTrue(settable.p === completer && output.U === completer)
        val update = PendingResult()
        // With a direct executor, kind 27 completes the update at once.
        assertEquals("updateSessionConfigAsync", MultiChannelHandler(t.l_2(Runnable::run), 27).attachCompleter(update))
        assertTrue(update.isDone)

        val sent = mutableListOf<Any?>()
        val camera = object : t.E_2.Camera() {
            override fun r(requests: List<*>) { sent.addAll(requests) }
        }
        val step = t.E_2.Step()
        val inactive = PendingResult()
        // Over a precapture step, kind 0 returns "AePreCapture"; while the camera is inactive, the
        // completer fails and no request is sent.
        assertEquals("AePreCapture", MultiChannelHandler(t.E_2(camera, step), 0).attachCompleter(inactive))
        assertEquals("Camera is not active.", assertThrows(ExecutionException::class.java) { inactive.get() }.cause!!.message)
        assertTrue(sent.isEmpty())
        camera.Q.b = true
        camera.Q.c = 2
        MultiChannelHandler(t.E_2(camera, step), 0).attachCompleter(PendingResult())
        val request = sent.single() as D_2
        // Once the camera is active, exactly one request goes out, carrying the 2 set above and a
        // precapture trigger of 1, and the step's flag becomes true.
        assertEquals(listOf(2, 1, true), listOf(request.c, request.options[CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER], step.b))

        // Kind 0 over this wrapper answers with the very source future, whatever the input.
        assertSame(source, MultiChannelHandler(A.A_2(source), 0).apply(null))
        var closed = false
        // Kind 17 runs its lambda when given a successful task.
        MultiChannelHandler(A.w0_2 { closed = true }, 17).c(object : c2.h_2 {
            override fun d() = true
            override fun b() = null
        })
        assertTrue(closed)
    }

    @Test
    fun yuvBecomesACroppedJpegWithItsExif() {
        val transform = Matrix().apply { setScale(2f, 2f) }
        // A 16x16 frame cropped to (2,4)-(10,10) gives an 8x6 image, and the crop becomes the
        // whole 8x6 rectangle.
        val packet = ImagePacket(yuv(16), null, 35, Size(16, 16), Rect(2, 4, 10, 10), 90, transform, "result")
        val jpeg = TaggedWrapper.toJpegResult(ProcessingInput(null, packet, 95))
        // The output begins with the JPEG start-of-image marker 0xFF 0xD8, seen as the signed
        // bytes -1 and -40.
        assertEquals(listOf<Byte>(-1, -40), (jpeg.image as ByteArray).take(2))
        // The EXIF width is read back from the encoded bytes and matches the cropped width.
        assertEquals(8, jpeg.exif.reader.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0))
        assertEquals(listOf(Size(8, 6), Rect(0, 0, 8, 6)), listOf(jpeg.size, jpeg.cropRect))
        val values = FloatArray(9).also { jpeg.transform.getValues(it) }
        // The transform keeps the 2x scale, and the crop origin is taken off after it: the
        // translation is -2 and -4, not doubled to -4 and -8.
        assertArrayEquals(floatArrayOf(2f, 0f, -2f, 0f, 2f, -4f, 0f, 0f, 1f), values, 0f)
        val empty = ImagePacket(yuv(4), null, 35, Size(4, 4), Rect(), 0, Matrix(), null)
        // An empty crop fails to encode, and the encoder's exception becomes the cause of a
        // CaptureException.
        val failure = assertThrows(CaptureException::class.java) { TaggedWrapper.toJpegResult(ProcessingInput(null, empty, 95)) }
        assertTrue(failure.cause is imaging.EncodeFailedException)
    }

    @Test
    fun jpegBytesStartAtTheStartOfImageWithTheQuirk() {
        // Builds a single-plane packet from the given ints and returns the processed bytes as
        // unsigned values for easy comparison.
        fun bytesOf(quirk: JpegDataQuirk?, vararg bytes: Int): List<Int> {
            val packet = ImagePacket(Frame(Plane(ByteArray(bytes.size) { bytes[it].toByte() }, 0)), imageutil.ExifData(null), 256, Size(1, 1), Rect(), 0, Matrix(), null)
            return (TaggedWrapper(wrappers.ValueWrapper(quirk), 0).toImageResult(ProcessingInput(null, packet, 90)).image as ByteArray).map { it.toInt() and 0xFF }
        }
        val junkFirst = intArrayOf(0, 0, 1, 0xFF, 0xD8, 5)
        // Without the quirk, the bytes come back untouched, leading junk included.
        assertEquals(junkFirst.toList(), bytesOf(null, *junkFirst))
        // With the quirk, everything before the first 0xFF 0xD8 is dropped, three bytes here.
        assertEquals(listOf(0xFF, 0xD8, 5), bytesOf(JpegDataQuirk(), *junkFirst))
        val noStart = intArrayOf(0, 0, 1, 0xFF)
        // When no start marker is found, the data is kept whole.
        assertEquals(noStart.toList(), bytesOf(JpegDataQuirk(), *noStart))
        // Segments are skipped by their length up to the start of scan, so the whole image is kept.
        val segments = intArrayOf(0xFF, 0xD8, 0xFF, 0xE0, 0, 4, 0xFF, 0xD8, 0xFF, 0xDA, 1, 2)
        assertEquals(segments.toList(), bytesOf(JpegDataQuirk(), *segments))
    }

    @Test
    fun wrapperFindsQuirksAndCompletesAsItsKindSays() {
        // An anonymous subclass is used, so an exact-class lookup for JpegDataQuirk misses while
        // the assignability check matches.
        val quirk = object : JpegDataQuirk() {}
        val quirks = TaggedWrapper(arrayListOf<Any>(quirk))
        assertTrue(quirks.isAssignableFromAny(JpegDataQuirk::class.java))
        assertNull(quirks.findByExactClass(JpegDataQuirk::class.java))
        assertSame(quirk, quirks.findByExactClass(quirk.javaClass))
        assertFalse(TaggedWrapper(arrayListOf<Any>()).isAssignableFromAny(Any::class.java))
        assertSame(b0_2.M, TaggedWrapper(0).config)

        val frame = yuv(2)
        // Success for kind 0 leaves the frame open.
        TaggedWrapper(frame, 0).onSuccess(null)
        assertFalse(frame.closed)
        var ran = false
        // Kind 2 runs its task on failure or on success; both are called here, so the flag only
        // shows that it ran at least once.
        TaggedWrapper(CompletionTask { ran = true }, 2).apply { onFailure(Exception()); onSuccess(null) }
        assertTrue(ran)
        val completer = PendingResult()
        val cause = Exception()
        // Kind 3 fails the completer with the very cause given.
        TaggedWrapper(completer, 3).onFailure(cause)
        assertSame(cause, assertThrows(ExecutionException::class.java) { completer.get() }.cause)

        val chain = futures.ChainedFuture()
        val wrapper = TaggedWrapper(chain, 5)
        // Kind 5 sets the chain's completer once; a second attach throws IllegalStateException.
        assertEquals("FutureChain[$chain]", wrapper.attachCompleter(completer))
        assertSame(completer, chain.completer)
        assertThrows(IllegalStateException::class.java) { wrapper.attachCompleter(PendingResult()) }
    }
}
