/*
 * Bundles many callbacks and helpers behind one type: each constructor fixes kind and picks the
 * payload, and most methods cast payload to the one type they need, so a method works only on an
 * instance whose payload has that type. Callback methods such as onSuccess, onFailure,
 * onResultReady and accept switch on kind to choose a branch. The groups include future and latch
 * callbacks, a ContentInfo builder whose setters must run before build(), reflective window-layout
 * listener registration, JPEG packet conversion, Binder transactions, and protobuf field writers
 * that frame tags and lengths before delegating to a stream the constructor links back to this
 * object.
 */
package app.dispatch;

import support.BitmapSizes;
import support.ImageEncoding;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.util.Size;
import android.view.ContentInfo;

import androidx.datastore.preferences.protobuf.q_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.W0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.j1_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.D7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.E7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.I7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.J7;
import com.google.android.gms.internal.mlkit_vision_face_bundled.T8;
import com.google.android.gms.internal.mlkit_vision_face_bundled.d9;
import com.google.android.gms.internal.mlkit_vision_face_bundled.f8;
import com.google.android.gms.internal.mlkit_vision_face_bundled.p8;
import com.google.android.gms.location.LocationResult;
import com.google.common.util.concurrent.FutureCallback;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;

// Multi-purpose adapter: kind selects the behaviour, payload holds the wrapped object.
public class TaggedWrapper implements FutureCallback, completers.CompleterResolver, platform.ConnectionListener, listeners.RemoteOperation, listeners.ListenerNotifier, memorycache.BitmapCache, androidx.camera.core.impl.s_2, tasks.SuccessListener, tasks.FailureListener, tasks.CancelListener, content.ContentBuilder, events.StreamListener {
    /**
     * Fixed at construction. The switches in onSuccess, onFailure, onResultReady and accept branch
     * on it, and a kind they don't list falls to that switch's default branch.
     */
    public final int kind;
    /**
     * Not final: onCancel clears it to null and onListen replaces it with the event sink, so
     * methods see whatever was last stored.
     */
    public Object payload;

    /**
     * Kind 22 gets a fresh one-count latch, which onDone, onException or onSuccess's default
     * branch releases. Kind 27 leaves payload null, and any other kind wraps a new lock object in
     * d_2.
     */
    public TaggedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 22 -> this.payload = new CountDownLatch(1);
            case 27 -> {
            }
            default -> {
                Object lock = new Object();
                this.payload = new androidx.camera.core.impl.d_2(lock);
            }
        }
    }

    /**
     * Fixes kind 26. On success the payload is a tag-29 ValueWrapper around J7, whose I7 argument
     * and final argument share one E7 instance.
     */
    public TaggedWrapper(Context context) {
        this.kind = 26;
        D7 options = new D7();
        options.a = "optional-module-face";
        // Marks both flag bits as set; only then are all required properties present.
        if ((options.b = (byte) (options.b | 1 | 2)) == 3) {
            E7 logging = new E7();
            this.payload = new wrappers.ValueWrapper(new J7(context, new runtime.ContextProvider(context), new I7(context, logging), logging.a), 29);
            return;
        }
        StringBuilder missing = new StringBuilder();
        if (options.a == null) {
            missing.append(" libraryName");
        }
        if ((options.b & 1) == 0) {
            missing.append(" enableFirelog");
        }
        if ((options.b & 2) == 0) {
            missing.append(" firelogEventType");
        }
        // Names are appended with leading spaces. For example, with only bit 1 clear the message
        // reads "Missing required properties: enableFirelog".
        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
    }

    /**
     * General form. The caller must supply a payload whose type matches what the methods used for
     * that kind cast to, as FrameProcessor does with kind 0 and a frame.
     */
    public TaggedWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onCount(int count) {
    }

    /**
     * Counts down the kind-22 latch so a waiter can proceed. onException does the same, so the
     * latch alone doesn't tell a waiter whether the work succeeded or failed.
     */
    @Override
    public void onDone() {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public void onException(Exception exc) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * These three setters change the ContentInfo.Builder made by the ClipData constructor (kind
     * 25), and build() includes only values set before it is called.
     */
    @Override
    public void setUri(Uri uri) {
        platform.ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.payload, uri);
    }

    @Override
    public void setExtras(Bundle bundle) {
        platform.ContentInfoHelper.setExtras((ContentInfo.Builder) this.payload, bundle);
    }

    @Override
    public void setFlags(int flags) {
        platform.ContentInfoHelper.setFlags((ContentInfo.Builder) this.payload, flags);
    }

    /**
     * Clears the sink stored by onListen, leaving payload null until the next onListen.
     */
    @Override
    public void onCancel(Object obj) {
        this.payload = null;
    }

    /**
     * The sink is cast to EventEmitter here, so passing any other EventOutput fails at
     * registration.
     */
    @Override
    public void onListen(Object obj, events.EventOutput sink) {
        this.payload = (events.EventEmitter) sink;
    }

    /**
     * Kind 20 copies the given list, so later changes to the caller's list don't reach
     * isAssignableFromAny or findByExactClass.
     */
    public TaggedWrapper(ArrayList arrayList) {
        this.kind = 20;
        this.payload = new ArrayList(arrayList);
    }

    /**
     * Kind 0 closes the wrapped frame, kind 2 ignores the failure, and every other kind forwards
     * the throwable to the payload completer.
     */
    @Override
    public void onFailure(Throwable th) {
        // Whatever close or setException throws is rethrown unchanged through rethrow, since this
        // override declares no checked exceptions.
        try {
            switch (this.kind) {
                case 0 -> ((ImageFrame) this.payload).close();
                case 2 -> {
                }
                default -> ((completers.ResultCompleter) this.payload).setException(th);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Resolves Consumer through the payload ClassLoader. registerWindowLayoutListener calls it
     * three times: once for the proxy's interface and once for each method signature.
     */
    public Class loadConsumerClass() throws ClassNotFoundException {
        Class<?> consumerClass = ((ClassLoader) this.payload).loadClass("java.util.function.Consumer");
        Intrinsics.checkNotNullExpressionValue(consumerClass, "loader.loadClass(\"java.util.function.Consumer\")");
        return consumerClass;
    }

    /**
     * Builds a Consumer proxy that routes calls to a ConsumerHandler for classRef and callback,
     * and adds it to obj for the activity by reflection. It returns a subscription holding the
     * remove method, obj and that same proxy, which is the instance needed to unregister.
     */
    public windowlayout.ListenerSubscription registerWindowLayoutListener(Object obj, KClass classRef, Activity activity, layoutinfo.LayoutCallback callback) {
        try {
            windowlayout.ConsumerHandler handler = new windowlayout.ConsumerHandler(classRef, callback);
            Object newProxyInstance = Proxy.newProxyInstance((ClassLoader) this.payload, new Class[]{loadConsumerClass()}, handler);
            Intrinsics.checkNotNullExpressionValue(newProxyInstance, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
            // Methods are found by exact name and parameter types. A missing method, or an
            // InvocationTargetException from invoke, leaves through the catch below unchanged.
            Method addMethod = obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, loadConsumerClass());
            addMethod.invoke(obj, activity, newProxyInstance);
            // The remove method is looked up only after the add call returns, so a failed add
            // yields no subscription.
            Method removeMethod = obj.getClass().getMethod("removeWindowLayoutInfoListener", loadConsumerClass());
            return new windowlayout.ListenerSubscription(removeMethod, obj, newProxyInstance);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * True when any entry's class is cls or a subtype of it, and false for an empty list. For
     * example, cls = Object matches the first entry of any non-empty list.
     */
    public boolean isAssignableFromAny(Class cls) {
        ArrayList arrayList = (ArrayList) this.payload;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (cls.isAssignableFrom(((androidx.camera.core.impl.d0_2) arrayList.get(i)).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike isAssignableFromAny, this compares classes with ==, so an instance of a subclass
     * doesn't match. It returns the first match in list order, or null if there is none.
     */
    public androidx.camera.core.impl.d0_2 findByExactClass(Class cls) {
        ArrayList arrayList = (ArrayList) this.payload;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            androidx.camera.core.impl.d0_2 entry = (androidx.camera.core.impl.d0_2) arrayList.get(i);
            if (entry.getClass() == cls) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Encodes the cropped area at the requested quality and rotation, parses Exif back out of the
     * new bytes, and describes the output as an image the size of the crop.
     */
    public static processing.EncodedPacket toJpegResult(capture.ProcessingInput input) throws CaptureException {
        processing.ImagePacket packet = input.packet;
        ImageFrame frame = (ImageFrame) packet.getImage();
        Rect rect = packet.getCropRect();
        byte[] array;
        try {
            array = ImageEncoding.encodeJpeg(frame, rect, input.jpegQuality, packet.getRotationDegrees());
        } catch (imaging.EncodeFailedException e) {
            throw new CaptureException("Failed to encode the image to JPEG.", e);
        }
        imageutil.ExifData exifData;
        try {
            // Exif is read from the freshly encoded bytes, not from the packet. A parse failure
            // becomes a CaptureException, just like an encode failure.
            exifData = new imageutil.ExifData(new ExifInterface(new ByteArrayInputStream(array)));
        } catch (IOException e2) {
            throw new CaptureException("Failed to extract Exif from YUV-generated JPEG", e2);
        }
        Size size = new Size(rect.width(), rect.height());
        // The output holds only the cropped pixels, so its rect starts at the origin. For example,
        // crop (10,20)-(110,80) gives size 100x60 and rect (0,0)-(100,60).
        Rect outputRect = new Rect(0, 0, rect.width(), rect.height());
        int rotationDegrees = packet.getRotationDegrees();
        // Works on a copy so the packet's matrix is left unchanged. Shifting by the crop's negated
        // origin makes a point that the old transform sent to (10,20) land at (0,0).
        Matrix transform = new Matrix(packet.getTransform());
        transform.postTranslate(-rect.left, -rect.top);
        return new processing.EncodedPacket(array, exifData, ImageFormat.JPEG, size, outputRect, rotationDegrees, transform, packet.getCaptureResult());
    }

    /**
     * Kind 0 ignores the result and kind 2 runs the stored completion task. Kind 6 passes the
     * value to the completer and turns a throw from set into setException. Every other kind
     * releases the latch.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 0 -> {
                Void result = (Void) obj;
            }
            case 2 -> {
                Void result = (Void) obj;
                ((processing.CompletionTask) this.payload).run();
            }
            case 6 -> {
                completers.ResultCompleter completer = (completers.ResultCompleter) this.payload;
                try {
                    completer.set(obj);
                } catch (Throwable th) {
                    completer.setException(th);
                }
            }
            default -> ((CountDownLatch) this.payload).countDown();
        }
    }

    public TaggedWrapper(TaggedWrapper wrapper) {
        this.kind = 4;
        this.payload = new wrappers.ValueWrapper(wrapper);
    }

    @Override
    public androidx.camera.core.impl.H_2 getConfig() {
        return androidx.camera.core.impl.b0_2.M;
    }

    /**
     * Returns null for every key after the null check, so entries stored by putBitmap are never
     * read back through this method.
     */
    @Override
    public memorycache.CacheEntry getValueForKey(memorycache.CacheKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    /**
     * Kind 16 hands the stored LocationResult to the receiver. Other kinds treat payload as a
     * subscription: they clear its pending flag and release its listener key.
     */
    @Override
    public void onResultReady(Object obj) {
        switch (this.kind) {
            case 16 -> ((callbacks.LocationReceiver) obj).deliver((LocationResult) this.payload);
            default -> {
                callbacks.LocationReceiver receiver = (callbacks.LocationReceiver) obj;
                ListenerState state = ((location.LocationSubscription) this.payload).state;
                listeners.ListenerKey key;
                // The flag and key are read under the state's lock, but releaseListener runs after
                // the lock is let go.
                synchronized (state) {
                    state.pending = false;
                    key = (listeners.ListenerKey) ((listeners.ListenerRegistration) state.registration).key;
                }
                // A null key means nothing is registered, so there is nothing to release.
                if (key != null) {
                    ((location.LocationClient) state.client).releaseListener(key, 2441);
                }
            }
        }
    }

    /**
     * Stores the completer on the chained future; a second call fails the state check with "The
     * result can only set once!". Returns a label built from the future's toString.
     */
    @Override
    public Object attachCompleter(completers.ResultCompleter completer) {
        futures.ChainedFuture future = (futures.ChainedFuture) this.payload;
        checks.Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "FutureChain[" + future + "]";
    }

    /**
     * Copies the first plane's bytes. When the payload holds a JpegDataQuirk, it may trim leading
     * bytes first. Every other field comes straight from the packet, whose Exif must be non-null.
     */
    public processing.EncodedPacket toImageResult(capture.ProcessingInput input) {
        processing.ImagePacket packet = input.packet;
        wrappers.ValueWrapper holder = (wrappers.ValueWrapper) this.payload;
        ImageFrame frame = (ImageFrame) packet.getImage();
        quirks.JpegDataQuirk quirk = (quirks.JpegDataQuirk) holder.value;
        int start = 0;
        byte[] array;
        // The walk keeps the copy from offset 0 when the segments lead cleanly to start-of-scan.
        // Otherwise it cuts to the first FF D8 found from offset 2, and keeps the untrimmed copy
        // if there is none.
        if (quirk != null) {
            ByteBuffer buffer = frame.getPlanes()[0].getBuffer();
            int capacity = buffer.capacity();
            array = new byte[capacity];
            ((Buffer) buffer).rewind();
            // The rewind just above resets the position to 0, so this read starts at the buffer's
            // first byte no matter what was read before.
            buffer.get(array);
            int searchIndex = 2;
            int segmentIndex = 2;
            // Skip JPEG segments up to start-of-scan; otherwise look for a start-of-image marker.
            while (true) {
                byte marker;
                // The +4 bound keeps the marker byte and the two length bytes read below inside
                // the array. A byte of -1 is 0xFF.
                if (segmentIndex + 4 <= capacity && (marker = array[segmentIndex]) == -1) {
                    if (marker != -1 || array[segmentIndex + 1] != -38) {
                        // The big-endian length counts itself but not the two marker bytes, hence
                        // the +2. For example, FF E0 00 10 at index 2 moves the index to 2 + 16 +
                        // 2 = 20.
                        segmentIndex += ((array[segmentIndex + 2] & 0xff) << 8 | array[segmentIndex + 3] & 0xff) + 2;
                        continue;
                    }
                } else {
                    while (true) {
                        int next = searchIndex + 1;
                        if (next >= capacity) {
                            start = -1;
                            break;
                        }
                        if (array[searchIndex] == -1 && array[next] == -40) {
                            start = searchIndex;
                            break;
                        }
                        searchIndex = next;
                    }
                    // No FF D8 before the end leaves start at -1, and the array stays the full
                    // untrimmed copy.
                    if (start == -1) {
                        break;
                    }
                }
                // Reached with start 0 after a clean walk to start-of-scan, or with the
                // start-of-image offset. The copy stops at the buffer's limit, not its capacity.
                array = Arrays.copyOfRange(array, start, buffer.limit());
                break;
            }
        } else {
            // Without the quirk, the buffer is copied whole, up to its capacity.
            ByteBuffer buffer = frame.getPlanes()[0].getBuffer();
            array = new byte[buffer.capacity()];
            ((Buffer) buffer).rewind();
            buffer.get(array);
        }
        imageutil.ExifData exifData = packet.getExif();
        // A packet without Exif fails here with NullPointerException instead of producing a
        // result.
        Objects.requireNonNull(exifData);
        return new processing.EncodedPacket(array, exifData, ImageFormat.JPEG, packet.getSize(), packet.getCropRect(), packet.getRotationDegrees(), packet.getTransform(), packet.getCaptureResult());
    }

    /**
     * Kind 14 keeps only the request as payload; accept's default branch later sends it.
     */
    public TaggedWrapper(modules.ModuleApi api, modules.ModuleRequest request) {
        this.kind = 14;
        this.payload = request;
    }

    private void handleError(Throwable th) {
    }

    /**
     * Kind 24 wraps the stream and sets the stream's a field back to this wrapper.
     * writeGroupWithCodec and writeMessageWithCodec write through it.
     */
    public TaggedWrapper(p8 stream) {
        this.kind = 24;
        this.payload = stream;
        stream.a = this;
    }

    /**
     * Kind 25 starts a ContentInfo.Builder from the clip and source, and the setters and build()
     * then act on it.
     */
    public TaggedWrapper(ClipData clipData, int source) {
        this.kind = 25;
        this.payload = platform.ContentInfoHelper.newBuilder(clipData, source);
    }

    /**
     * Kind 12 sends the telemetry record as a one-way transaction with code 1 and completes the
     * task with null. Other kinds send the module request with a callback binder via code 2 and
     * hand completion to ModuleCallback instead.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        try {
            switch (this.kind) {
                case 12: {
                    com.google.android.gms.common.internal.a_2 client = (telemetry.TelemetryClient) obj;
                    tasks.TaskCompletion completion = (tasks.TaskCompletion) obj2;
                    ServiceKey key = telemetry.TelemetryApi.KEY;
                    binder.BaseProxy proxy = (telemetry.TelemetryServiceProxy) client.q();
                    platform.TelemetryRecord record = (platform.TelemetryRecord) this.payload;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    binder.ParcelWriter.writeParcelable(parcel, record);
                    try {
                        proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // Recycles the parcel even when transact throws, returning it to Android's
                        // parcel pool.
                        parcel.recycle();
                    }
                    // A one-way call doesn't wait for a reply, so the task succeeds once the send
                    // returns, not when the remote side has handled it.
                    completion.setResult(null);
                    return;
                }
                default: {
                    com.google.android.gms.common.internal.a_2 client = (modules.ModuleServiceClient) obj;
                    tasks.TaskCompletion completion = (tasks.TaskCompletion) obj2;
                    modules.ModuleCallback callback = new modules.ModuleCallback(1, completion);
                    binder.BaseProxy proxy = (modules.ModuleServiceProxy) client.q();
                    modules.ModuleRequest request = (modules.ModuleRequest) this.payload;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    // The remote side reads parcel fields in the order they were written, so the
                    // callback binder, the request and the null binder must stay in this sequence
                    // after the token.
                    binder.ParcelWriter.writeBinder(parcel, callback);
                    binder.ParcelWriter.writeParcelable(parcel, request);
                    parcel.writeStrongBinder(null);
                    proxy.sendTransaction(parcel, 2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public content.ContentPayload build() {
        return new content.ContentPayload(new wrappers.ValueWrapper(((ContentInfo.Builder) this.payload).build()));
    }

    /**
     * Error code 0 calls the client's a with its w field. Any other code goes to the failure
     * handler held by the client's o wrapper, or is dropped when o is null.
     */
    @Override
    public void onEvent(connection.ConnectionStatus status) {
        clients.AccountClient client = (clients.AccountClient) this.payload;
        if (status.errorCode == 0) {
            client.a(null, client.w);
            return;
        }
        TaggedWrapper listener = client.o;
        if (listener != null) {
            ((failures.FailureHandler) listener.payload).handleFailure(status);
        }
    }

    /**
     * Kind 23 wraps the stream and links the stream's a field back to this wrapper. The h0_2-based
     * write methods below write through it.
     */
    public TaggedWrapper(com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2 stream) {
        this.kind = 23;
        this.payload = stream;
        stream.a = this;
    }

    /**
     * Stores the bitmap together with its byte count from BitmapSizes and the sampled flag.
     */
    @Override
    public void putBitmap(memorycache.CacheKey key, Bitmap bitmap, boolean sampled) {
        Intrinsics.checkNotNullParameter(key, "key");
        ((memorycache.WeakBitmapCache) this.payload).put(key, bitmap, sampled, BitmapSizes.byteCount(bitmap));
    }

    public void setPaymentRequestEnabled(boolean z) {
        ((WebSettingsBoundaryInterface) this.payload).setPaymentRequestEnabled(z);
    }

    /**
     * Takes and clears the pending value atomically under its own lock. It does nothing when no
     * value is pending and discards a value equal to the current one. For example, pending 3 with
     * current 3 is cleared without calling applyPendingValue.
     */
    public void flushPendingSession() {
        ValueSyncController controller = (ValueSyncController) this.payload;
        synchronized (controller.pendingValue) {
            Integer num = (Integer) controller.pendingValue.getAndSet(null);
            if (num == null) {
                return;
            }
            if (num.intValue() != controller.currentValue()) {
                controller.applyPendingValue(num);
            }
        }
    }

    /**
     * Posts to the main looper, so a SwitchTask built with tag 29, this object and the map runs
     * later on the main thread, after this method returns.
     */
    public void postResult(Map map) {
        new Handler(Looper.getMainLooper()).post(new SwitchTask(29, this, map));
    }

    // ZigZag-encodes the value before writing it.
    public void writeSInt32(int fieldNumber, int value) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).j(fieldNumber, (value + value) ^ (value >> 31));
    }

    // ZigZag-encodes the value before writing it.
    public void writeSInt64(int fieldNumber, long value) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).l(fieldNumber, (value + value) ^ (value >> 63));
    }

    public void writeBytes(int fieldNumber, com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2 bytes) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).c(fieldNumber, bytes);
    }

    public void writeInt32(int fieldNumber, int value) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).d(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).f(fieldNumber, value);
    }

    /**
     * Group framing: a start tag with wire type 3, the body written by the schema, then an end tag
     * with wire type 4 and the same field number. No length prefix is written.
     */
    public void writeGroup(int fieldNumber, Object obj, j1_2 schema) throws q_2 {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2 writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload;
        W0_2 message = (W0_2) obj;
        writer.i(fieldNumber, 3);
        schema.e(message, writer.a);
        writer.i(fieldNumber, 4);
    }

    /**
     * The same group framing as writeGroup, written through the p8 stream of kind 24.
     */
    public void writeGroupWithCodec(int fieldNumber, Object obj, d9 schema) throws q_2 {
        T8 message = (T8) obj;
        p8 writer = (p8) this.payload;
        writer.j(fieldNumber, 3);
        schema.g(message, writer.a);
        writer.j(fieldNumber, 4);
    }

    /**
     * The tag is the field number shifted left by 3 with wire type 0; for example, field 5 gives
     * tag 40. Non-negative values go through k and negative ones through m.
     */
    public void writeEnumValue(int fieldNumber, int value) throws q_2 {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2 writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload;
        writer.k(fieldNumber << 3);
        if (value >= 0) {
            writer.k(value);
        } else {
            writer.m(value);
        }
    }

    public void writeUInt64(int fieldNumber, long value) throws q_2 {
        ((com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload).l(fieldNumber, value);
    }

    /**
     * Length-delimited layout: a tag with wire type 2 (field 3 gives 26), then the size from
     * e(schema), then the body. That size must equal the number of bytes the schema writes.
     */
    public void writeMessage(int fieldNumber, Object obj, j1_2 schema) throws q_2 {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2 writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload;
        W0_2 message = (W0_2) obj;
        writer.k((fieldNumber << 3) | 2);
        writer.k(((com.google.android.gms.internal.mlkit_vision_barcode_bundled.W_2) message).e(schema));
        schema.e(message, writer.a);
    }

    /**
     * The same length-prefixed layout as writeMessage, using the p8 writer and d(schema) for the
     * size.
     */
    public void writeMessageWithCodec(int fieldNumber, Object obj, d9 schema) throws q_2 {
        T8 message = (T8) obj;
        p8 writer = (p8) this.payload;
        writer.l((fieldNumber << 3) | 2);
        writer.l(((f8) message).d(schema));
        schema.g(message, writer.a);
    }

    /**
     * Tags 11 and 12 open and close field 1 as a group (1<<3|3 and 1<<3|4), and field 2 carries
     * typeId. Raw bytes go to field 3 through c, while a message writes tag 26 (field 3, wire type
     * 2), then its size f(), then itself.
     */
    public void writeMessageSetItem(int typeId, Object obj) throws q_2 {
        com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2 writer = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2) this.payload;
        if (obj instanceof com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2) {
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2 bytes = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2) obj;
            writer.k(11);
            writer.j(2, typeId);
            writer.c(3, bytes);
            writer.k(12);
        } else {
            W0_2 message = (W0_2) obj;
            writer.k(11);
            writer.j(2, typeId);
            writer.k(26);
            com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2 lite = (com.google.android.gms.internal.mlkit_vision_barcode_bundled.v0_2) message;
            writer.k(lite.f());
            lite.p(writer);
            writer.k(12);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the throw compile without a declared checked exception.
        // Returning RuntimeException lets callers write throw rethrow(...), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
