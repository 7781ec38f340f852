/*
 * Runs one unasserted pass through the code. The WebView handlers run against a shared manager: a
 * feature check, creating instance 1, setting its override flag and resetting it. Then a
 * JavaScript-channel message and a result go to the main looper, a camera frame goes through a
 * FrameProcessor whose analyzer throws, and one zigzag field is encoded.
 */
package example

import android.os.Handler
import android.os.Looper
import app.channel.handlers.FocusChannelHandler
import app.channel.handlers.MultiChannelHandler
import app.channel.handlers.ResetChannelHandler
import app.dispatch.FrameProcessor
import app.dispatch.ImageFrame
import app.dispatch.Item
import app.dispatch.SwitchTask
import app.dispatch.TaggedWrapper
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2
import java.io.ByteArrayOutputStream
import java.util.function.Consumer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Plays Dart, the Flutter engine and the camera, and prints what the handlers and tasks answer. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val manager = A3.d_2()
        val codec = messaging.MessageCodec(manager)
        // The engine carries messages to Dart, which answers each with success.
        val registrar = bridge.ProxyRegistrar(manager) { channel, message, reply ->
            println("Dart got on $channel: ${codec.decodeMessage(message)}")
            reply.n(codec.encodeMessage(listOf(null)))
        }
        val reply = h3.J_2 { println("reply to Dart: $it") }
        FocusChannelHandler(0).l(listOf("FORCE_DARK"), reply)
        MultiChannelHandler(A3.p_2(registrar), 0).l(listOf(1L), reply)
        // Instance 1 must already exist from the previous call, and the reset after it removes it,
        // so the print below is expected to show null.
        FocusChannelHandler(6).l(listOf(manager.e(1), true), reply)
        ResetChannelHandler(manager, 0).l(listOf(1L), reply)
        println("instance 1 after reset: ${manager.d[1L]}")

        val channel = webview.Channel(webview.Binding(registrar))
        // The channel must be added to the manager first; an unmanaged channel sends nothing to
        // Dart.
        manager.a(2, channel)
        Handler(Looper.getMainLooper()).post(SwitchTask(4, channel, "hello from the page"))
        TaggedWrapper(object : messaging.ResultSink {
            override fun success(result: Any?) = println("Dart's result: $result")
            override fun error(code: String, message: String?, details: Any?) = println("Dart's error: $code")
        }, 0).postResult(mapOf("status" to "ok"))
        // Nothing posted to the main looper runs until this idle.
        shadowOf(Looper.getMainLooper()).idle()

        // The camera hands a frame to the analysis stage; a failed analysis closes it.
        val frame = object : ImageFrame, Item {
            override fun close() = println("frame closed")
            override fun getPlanes() = arrayOf<ImageFrame.Plane>()
            override fun acquireLatestImage() = this
            override fun h() = this
        }
        val stage = FrameProcessor()
        stage.analyzer = Consumer { throw IllegalStateException("no analyzer model") }
        SwitchTask(0, frame, stage).run()

        val bytes = ByteArrayOutputStream()
        TaggedWrapper(h0_2(bytes)).writeSInt32(1, -2)
        // -2 zigzags to 3, so this is expected to print "08 03".
        println("protobuf of field 1 = -2: ${bytes.toByteArray().joinToString(" ") { "%02x".format(it) }}")
    }
}
