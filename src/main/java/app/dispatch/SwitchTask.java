/*
 * Packs a deferred action into a Runnable: an integer kind picks one switch branch in run(), and
 * two untyped objects supply its operands, cast to the types that branch expects. Some branches
 * hand work on by posting new SwitchTask instances. The clearest case is image capture: kind 5
 * processes an image and posts kind 6 or 7 to the main thread, and kind 6 then posts kind 9 to the
 * request's callback executor. Other branches feed a GL surface processor, a sample writer, an
 * audio recording loop, stream sinks and a message channel. A throwable that escapes a branch
 * leaves run() as the same object, checked ones included.
 */
package app.dispatch;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import activity.Dispatcher;
import activity.DispatcherBinding;
import activity.HostActivity;
import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.S_2;
import audio.AudioInput;
import audio.RecordState;
import bridge.ProxyRegistrar;
import capture.CaptureQueue;
import capture.ImageProcessor;
import capture.ProcessingInput;
import capture.ProcessingRequest;
import capture.RequestCallback;
import capture.SurfaceListener;
import capture.TakePictureRequest;
import channels.MessageChannel;
import checks.Checks;
import checks.OutputListener;
import completers.ResultCompleter;
import encoding.Encoder;
import encoding.Sample;
import encoding.SampleWriter;
import fonts.FontCallback;
import gl.GlExecutor;
import images.BitmapTask;
import logging.CameraLog;
import messaging.MessageCodec;
import messaging.ResultSink;
import pending.PendingResult;
import processing.GlRenderer;
import processing.PendingSnapshot;
import processing.SurfaceOutput;
import processing.SurfaceProcessor;
import processing.WeakContext;
import recorder.RecordThread;
import streams.DataStreamHandler;
import streams.StateStreamHandler;
import threads.CameraExecutors;
import threads.Threads;
import webview.Channel;
import webview.Reply;

import com.cloudwebrtc.webrtc.audio.AudioSwitchManager;
import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin;

import kotlin.collections.CollectionsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred actions, chosen by {@code kind},
 * on the two objects it was created with.
 */
public final class SwitchTask implements Runnable {
    /**
     * The runtime types of first and second must match what the branch for kind casts them to, or
     * run() throws ClassCastException.
     */
    public SwitchTask(int kind, Object first, Object second) {
        // Kind is not range-checked here; any value outside 0 to 28 is routed to the default
        // branch when run() executes.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs on whatever thread the receiving executor uses. Branches 6 and 7 check for the main
     * thread themselves, and branch 16 occupies its thread until recording stops.
     */
    @Override
    public final void run() {
        try {
            // Each branch either returns or throws, so no branch falls through to the next.
            switch (this.kind) {
                // Kinds 0 and 2 differ only in the cast of the first object (Item versus Request);
                // both hand it to the second object's b method.
                case 0:
                    {
                        Item item = (Item) this.first;
                        S_2 callback = (S_2) this.second;
                        callback.b(item);
                        return;
                    }
                case 1:
                    {
                        Holder holder = (Holder) this.first;
                        Holder other = (Holder) this.second;
                        // The first holder is released unconditionally, so it must be non-null;
                        // the second may be null and is then skipped.
                        holder.release();
                        if (other != null) {
                            other.release();
                        }
                        return;
                    }
                case 2:
                    {
                        Request item = (Request) this.first;
                        S_2 callback = (S_2) this.second;
                        callback.b(item);
                        return;
                    }
                case 3:
                    ((A.s0_2) this.first).d((A.G0_2) this.second);
                    return;
                case 4:
                    {
                        Channel channel = (Channel) this.first;
                        String message = (String) this.second;
                        Reply reply = new Reply(0);
                        ProxyRegistrar registrar = channel.binding.registrar;
                        // The channel must still be registered in the registrar's instance
                        // manager. If it is not, the missing-instance code and message go to
                        // A.D0_2.x and nothing is sent.
                        if (!registrar.instanceManager.containsInstance(channel)) {
                            A.D0_2.x("missing-instance-error",
                                    "Callback to `JavaScriptChannel.postMessage` failed because native instance was not in the instance manager.", "");
                        } else {
                            MessageCodec codec = registrar.codec();
                            // Sends the channel and the message as a two-element list, in that
                            // order, on the named postMessage channel using the registrar's codec.
                            // The reply goes to a ReplyHandler constructed with the fresh Reply
                            // and 6.
                            new MessageChannel(registrar.messenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage",
                                    codec, null).send(CollectionsKt.listOf(channel, message), new ReplyHandler(reply, 6));
                        }
                        return;
                    }
                case 5:
                    {
                        ImageProcessor processor = (ImageProcessor) this.first;
                        ProcessingInput input = (ProcessingInput) this.second;
                        // The request is read before processing, so the success post and every
                        // failure post refer to the same worker.
                        ProcessingRequest worker = input.request;
                        // Processing runs on the current thread, and only the outcome moves to the
                        // main thread: kind 6 with the image, or kind 7 with a CaptureException.
                        // Out-of-memory errors and runtime exceptions are wrapped so that kind 7
                        // always receives a CaptureException; other Errors reach run()'s outer
                        // catch.
                        try {
                            CapturedImage image = processor.process(input);
                            CameraExecutors.mainThread().execute(new SwitchTask(6, worker, image));
                        } catch (CaptureException e) {
                            CameraExecutors.mainThread().execute(new SwitchTask(7, worker, e));
                        } catch (OutOfMemoryError e) {
                            CaptureException error = new CaptureException("Processing failed due to low memory.", e);
                            CameraExecutors.mainThread().execute(new SwitchTask(7, worker, error));
                        } catch (RuntimeException e) {
                            CaptureException error = new CaptureException("Processing failed.", e);
                            CameraExecutors.mainThread().execute(new SwitchTask(7, worker, error));
                        }
                        return;
                    }
                case 6:
                    {
                        ProcessingRequest worker = (ProcessingRequest) this.first;
                        CapturedImage image = (CapturedImage) this.second;
                        RequestCallback callback = worker.callback;
                        Threads.checkMainThread();
                        // An aborted callback silently drops the result. Otherwise the capture
                        // signal's future must already be done, meaning onImageCaptured came
                        // first. markComplete runs before the image is handed to the request's
                        // callback executor as kind 9.
                        if (!callback.aborted) {
                            Checks.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureSignal.future.isDone());
                            callback.markComplete();
                            TakePictureRequest request = callback.takePictureRequest;
                            request.callbackExecutor().execute(new SwitchTask(9, request, image));
                        }
                        return;
                    }
                case 7:
                    {
                        ProcessingRequest worker = (ProcessingRequest) this.first;
                        CaptureException error = (CaptureException) this.second;
                        RequestCallback callback = worker.callback;
                        Threads.checkMainThread();
                        // This is the same gate as kind 6, but the failure goes to the request's
                        // callback executor through IndexedTask with index 3. The main thread is
                        // checked a second time just before that.
                        if (!callback.aborted) {
                            Checks.checkState("onImageCaptured() must be called before onFinalResult()", callback.captureSignal.future.isDone());
                            callback.markComplete();
                            Threads.checkMainThread();
                            TakePictureRequest request = callback.takePictureRequest;
                            request.callbackExecutor().execute(new IndexedTask(3, request, error));
                        }
                        return;
                    }
                case 8:
                    {
                        CaptureQueue capture = (CaptureQueue) this.first;
                        RequestCallback request = (RequestCallback) this.second;
                        // Removes the finished callback from the queue's in-flight collection.
                        capture.inFlight.remove(request);
                        return;
                    }
                case 9:
                    {
                        TakePictureRequest request = (TakePictureRequest) this.first;
                        CapturedImage image = (CapturedImage) this.second;
                        // Both the image callback and the image must be non-null; requireNonNull
                        // throws NullPointerException before accept is reached otherwise.
                        Objects.requireNonNull(request.imageCallback());
                        Objects.requireNonNull(image);
                        request.imageCallback().accept(image);
                        return;
                    }
                case 10:
                    {
                        SurfaceProcessor processor = (SurfaceProcessor) this.first;
                        SurfaceOutput output = (SurfaceOutput) this.second;
                        GlExecutor executor = processor.glExecutor;
                        SurfaceListener listener = new SurfaceListener(2, processor, output);
                        boolean pendingClose;
                        synchronized (output.lock) {
                            output.executor = executor;
                            output.listener = listener;
                            pendingClose = output.pendingClose;
                        }
                        // a close requested before the listener was set is delivered now
                        if (pendingClose) {
                            output.requestClose();
                        }
                        Surface surface = output.surface;
                        GlRenderer renderer = processor.renderer;
                        // The renderer is state-checked and activated before its surface map is
                        // touched, the same order kind 12 uses before creating a texture.
                        renderer.checkState(true);
                        renderer.activate();
                        HashMap outputSurfaceMap = renderer.outputSurfaceMap;
                        // An existing entry for this surface is kept as it is; only a new surface
                        // starts mapped to NO_OUTPUT.
                        if (!outputSurfaceMap.containsKey(surface)) {
                            outputSurfaceMap.put(surface, GlRenderer.NO_OUTPUT);
                        }
                        // Records which surface belongs to this output, so the processor can find
                        // it again from the output.
                        processor.outputSurfaces.put(output, surface);
                        return;
                    }
                case 11:
                    {
                        SurfaceProcessor processor = (SurfaceProcessor) this.first;
                        PendingSnapshot snapshot = (PendingSnapshot) this.second;
                        processor.pendingSnapshots.add(snapshot);
                        return;
                    }
                case 12:
                    {
                        SurfaceProcessor processor = (SurfaceProcessor) this.first;
                        A.G0_2 surfaceRequest = (A.G0_2) this.second;
                        // The input count rises before any GL work, so it is incremented even if
                        // texture or surface creation below throws.
                        processor.inputSurfaceCount++;
                        GlRenderer renderer = processor.renderer;
                        renderer.checkState(true);
                        renderer.activate();
                        // The texture wraps the renderer's texture name, and its default buffer
                        // takes the request's Size b; for example, 1920 by 1080 gives a 1920x1080
                        // buffer.
                        SurfaceTexture surfaceTexture = new SurfaceTexture(renderer.textureName);
                        Size size = surfaceRequest.b;
                        surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                        Surface surface = new Surface(surfaceTexture);
                        // The new surface, the processor's GL executor and a WeakContext holding
                        // the processor, texture and surface are passed to the request's a method.
                        surfaceRequest.a(surface, processor.glExecutor, new WeakContext(processor, surfaceTexture, surface));
                        // Frame-available callbacks go to the processor and are delivered on the
                        // thread of the processor's handler.
                        surfaceTexture.setOnFrameAvailableListener(processor, processor.handler);
                        return;
                    }
                case 13:
                    {
                        // The listener is read from the AtomicReference when this runs, not when
                        // the task was built, so a listener swapped in meanwhile receives the
                        // event.
                        SurfaceOutput output = (SurfaceOutput) this.first;
                        ((OutputListener) ((AtomicReference) this.second).get()).accept(new SurfaceOutputEvent(output));
                        return;
                    }
                case 14:
                    {
                        SampleWriter writer = (SampleWriter) this.first;
                        Sample sample = (Sample) this.second;
                        // Samples arriving after the writer stopped are discarded. While
                        // trackIndex is still negative, samples only accumulate, and a later call
                        // drains them once the index is 0 or more.
                        if (!writer.stopped) {
                            writer.pendingSamples.add(sample);
                            if (writer.trackIndex >= 0) {
                                writer.drain();
                            }
                        }
                        return;
                    }
                case 15:
                    {
                        SampleWriter writer = (SampleWriter) this.first;
                        // The semaphore is stored even when no track exists yet; draining waits
                        // for a non-negative track index, as in kind 14.
                        writer.releaseSemaphore = (Semaphore) this.second;
                        if (writer.trackIndex >= 0) {
                            writer.drain();
                        }
                        return;
                    }
                case 16:
                    {
                        RecordThread thread = (RecordThread) this.first;
                        CountDownLatch countDownLatch = (CountDownLatch) this.second;
                        // Input and encoder start null so the finally block can pass whatever was
                        // created so far to release, including nothing if creation failed.
                        AudioInput input = null;
                        // stays null until the encoder has been created
                        Encoder encoder = null;
                        try {
                            // The factory returns the encoder and the media format as a pair, and
                            // the format then configures the audio input.
                            Pair pair = thread.encoderFactory().create(thread.config, thread);
                            encoder = (Encoder) pair.first;
                            MediaFormat format = (MediaFormat) pair.second;
                            input = new AudioInput(thread.config, format);
                            // Recording starts before the encoder. The thread reports started and
                            // releases the latch only after both succeed.
                            input.audioRecord.startRecording();
                            encoder.start();
                            thread.activeInput = input;
                            thread.onStarted();
                            // This countDown wakes the waiting starter on success; the one in
                            // finally covers failures before this point. With a latch count of
                            // one, the extra countDown is a no-op.
                            countDownLatch.countDown();
                            while (thread.isRecording()) {
                                // When a pause listener exists and the paused flag is set, PAUSE
                                // is reported and the thread blocks on the pause semaphore. After
                                // a permit arrives, the loop re-checks isRecording and the flag
                                // before reading again.
                                if (thread.pauseListener != null && thread.paused.get()) {
                                    thread.listener.stateSink.onStateChanged(RecordState.PAUSE);
                                    thread.pauseSemaphore.acquire();
                                    continue;
                                }
                                byte[] byteBuffer = input.read();
                                // An empty read is skipped rather than passed to the encoder.
                                if (byteBuffer.length == 0) {
                                    continue;
                                }
                                encoder.encode(byteBuffer);
                            }
                        } catch (Exception e) {
                            thread.listener.onError(e);
                        } finally {
                            countDownLatch.countDown();
                            // activeInput is cleared before the input and encoder are released.
                            thread.activeInput = null;
                            thread.release(input, encoder);
                        }
                        return;
                    }
                case 17:
                    {
                        DataStreamHandler handler = (DataStreamHandler) this.first;
                        byte[] encodedData = (byte[]) this.second;
                        ResultSink sink = handler.sink;
                        // A null sink drops the encoded bytes.
                        if (sink != null) {
                            sink.success(encodedData);
                        }
                        return;
                    }
                case 18:
                    {
                        StateStreamHandler handler = (StateStreamHandler) this.first;
                        RecordState state = (RecordState) this.second;
                        ResultSink sink = handler.sink;
                        if (sink != null) {
                            // The state is sent in its value() form rather than as the enum
                            // itself.
                            sink.success(state.value());
                        }
                        return;
                    }
                case 19:
                    {
                        StateStreamHandler handler = (StateStreamHandler) this.first;
                        Exception e = (Exception) this.second;
                        ResultSink sink = handler.sink;
                        if (sink != null) {
                            // Errors use the fixed code "-1", the exception's message (which may
                            // be null) and the exception itself as details.
                            sink.error("-1", e.getMessage(), e);
                        }
                        return;
                    }
                case 20:
                    ((FontCallback) this.first).onTypefaceLoaded((Typeface) this.second);
                    return;
                case 21:
                    {
                        BitmapTask task = (BitmapTask) this.first;
                        Bitmap bitmap = (Bitmap) this.second;
                        task.target.onBitmap(bitmap);
                        return;
                    }
                case 22:
                    {
                        K_2 deferrableSurface = (K_2) this.first;
                        String stackTrace = (String) this.second;
                        try {
                            // get() blocks until the first object's e completes. Only on success
                            // is the shared n counter decremented and passed to its e method,
                            // together with m's current value and a termination message.
                            deferrableSurface.e.get();
                            deferrableSurface.e(K_2.n.decrementAndGet(), K_2.m.get(), "Surface terminated");
                            return;
                        } catch (Exception e) {
                            CameraLog.error("DeferrableSurface",
                                    "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                            synchronized (deferrableSurface.a) {
                                throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                        deferrableSurface, deferrableSurface.c, deferrableSurface.b), e);
                            }
                        }
                    }
                case 23:
                    {
                        PendingResult future = (PendingResult) this.first;
                        ResultCompleter completer = (ResultCompleter) this.second;
                        // Acts as a deadline: if the future has not finished when this task runs,
                        // the completer fails with a TimeoutException and the future gets
                        // cancel(true). A future that is already done is left alone.
                        if (!future.isDone()) {
                            completer.setException(new TimeoutException("Cannot complete surfaceList within 5000"));
                            future.cancel(true);
                        }
                        return;
                    }
                case 24:
                    {
                        HostActivity activity = (HostActivity) this.first;
                        Dispatcher dispatcher = (Dispatcher) this.second;
                        // Binds the dispatcher to the activity by adding a DispatcherBinding
                        // listener to the activity's context helper.
                        activity.contextHelper.addListener(new DispatcherBinding(dispatcher, activity));
                        return;
                    }
                // Kinds 25 to 28 forward both objects to static helpers of library classes. The
                // second object is cast to Class for 25 and to Map for 28, and passed as given for
                // 26 and 27.
                case 25:
                    AudioSwitchManager.a((AudioSwitchManager) this.first, (Class) this.second);
                    return;
                case 26:
                    AnyThreadResult.b((AnyThreadResult) this.first, this.second);
                    return;
                case 27:
                    AnyThreadSink.a((AnyThreadSink) this.first, this.second);
                    return;
                case 28:
                    FlutterCallkitIncomingPlugin.EventCallbackHandler.a((FlutterCallkitIncomingPlugin.EventCallbackHandler) this.first,
                            (Map) this.second);
                    return;
                // Every kind outside 0 to 28 lands here and treats first as a TaggedWrapper whose
                // payload is the result. A null result drops the value.
                default:
                    {
                        // The holder must be a non-null TaggedWrapper; only its payload may be
                        // null.
                        TaggedWrapper holder = (TaggedWrapper) this.first;
                        Object value = this.second;
                        ResultSink result = (ResultSink) holder.payload;
                        if (result != null) {
                            result.success(value);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable is rethrown as the same object. The throw keyword only satisfies the
            // compiler, since rethrowUnchecked never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Selects the branch in run(); 0 to 28 have dedicated branches.
     */
    public final int kind;
    /**
     * Its required type depends on kind, and it is cast without a type check beforehand.
     */
    public final Object first;
    /**
     * May be null only where the chosen branch allows it, as for the second holder in kind 1 or
     * the value in the default branch.
     */
    public final Object second;

    /**
     * The unchecked cast to the type parameter is erased at runtime, so a checked Throwable is
     * thrown without a throws clause. The RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
