/*
 * Calls the WebView channel handlers with argument lists and a reply that keeps only the last
 * answer, then checks that answer and the effects on the d_2 instance manager. A void call that
 * succeeds answers listOf(null). A caught error answers the exception's simple name, its toString,
 * and then a cause-and-stack-trace string. Tests that involve a Dart round trip use a
 * ProxyRegistrar whose lambda plays the engine.
 */
package app

import A3.a_2
import A3.d_2
import A3.h_2
import A3.o0_2
import A3.p_2
import A3.s0_2
import android.webkit.WebViewClient
import app.channel.handlers.FocusChannelHandler
import app.channel.handlers.MultiChannelHandler
import app.channel.handlers.ResetChannelHandler
import app.dispatch.SwitchTask
import app.dispatch.TaggedWrapper
import bridge.ProxyRegistrar
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewChannelsTest {
    private var answer: Any? = null
    /**
     * Each call overwrites answer, so every assertion reads only the latest reply.
     */
    private val reply = h3.J_2 { answer = it }

    @Test
    fun featureCheckIsAnsweredOrItsErrorIs() {
        FocusChannelHandler(0).l(listOf("FORCE_DARK"), reply)
        assertEquals(listOf(true), answer)
        FocusChannelHandler(0).l(listOf("NO_SUCH_FEATURE"), reply)
        val error = answer as List<*>
        // The error list is expected to be the simple class name, the toString, and then text
        // starting with "Cause: null, Stacktrace:".
        assertEquals(listOf("RuntimeException", "java.lang.RuntimeException: Unknown feature NO_SUCH_FEATURE"), error.take(2))
        assertTrue((error[2] as String).startsWith("Cause: null, Stacktrace: java.lang.RuntimeException"))
    }

    @Test
    fun overrideUrlLoadingValueIsSetOnlyOnTheProxyClient() {
        val client = o0_2(p_2(ProxyRegistrar(d_2(), null)))
        FocusChannelHandler(6).l(listOf(client, true), reply)
        assertEquals(listOf(null), answer)
        // Once the flag is set to true, the proxy client is expected to override loading even for
        // a null request.
        assertTrue(client.shouldOverrideUrlLoading(null, null as android.webkit.WebResourceRequest?))
        FocusChannelHandler(6).l(listOf(WebViewClient(), true), reply)
        // A plain WebViewClient is expected to be refused with an IllegalStateException.
        assertEquals("IllegalStateException", (answer as List<*>)[0])
    }

    @Test
    fun dartRepliesBecomeFailuresOfTheCall() {
        val results = mutableListOf<Any?>()
        val call = MultiChannelHandler(h_2 { results.add(it) }, 1)
        call.n(listOf("code", "message", "details"))
        call.n(listOf(null))
        call.n("not a list")
        // Three replies are expected to give only two results: a failure that carries "message",
        // and one that names the pigeon_newInstance channel.
        assertEquals(2, results.size)
        assertEquals("Failure(A3.a_2: message)", results[0].toString())
        assertTrue(results[1].toString().contains("'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'"))
        // Focus drops the failures it makes; only that they are made without error is seen.
        for (kind in 0..5) {
            FocusChannelHandler(kind).n(listOf("code", "message", null))
            FocusChannelHandler(kind).n(null)
        }
    }

    @Test
    fun newClientIsAddedToTheInstanceManager() {
        val manager = d_2()
        MultiChannelHandler(p_2(ProxyRegistrar(manager, null)), 0).l(listOf(5L), reply)
        assertEquals(listOf(null), answer)
        // Id 5 is expected to map to a new o0_2 that the manager also knows as an instance.
        assertTrue(manager.e(5) is o0_2)
        assertTrue(manager.containsInstance(manager.e(5)))
    }

    @Test
    fun resetRemovesOneInstanceOrClearsAll() {
        val manager = d_2()
        val webView = s0_2(RuntimeEnvironment.getApplication())
        manager.a(3, webView)
        manager.a(4, "kept")
        ResetChannelHandler(manager, 0).l(listOf(3L), reply)
        assertEquals(listOf(null), answer)
        // Removing id 3 is expected to destroy its WebView and leave only id 4 in d.
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertEquals(setOf(4L), manager.d.keys)
        // Kind 1 takes no arguments and is expected to empty all four of the manager's maps.
        ResetChannelHandler(manager, 1).l(null, reply)
        assertEquals(listOf(null), answer)
        assertTrue(manager.b.isEmpty() && manager.c.isEmpty() && manager.d.isEmpty() && manager.f.isEmpty())
    }

    @Test
    fun javaScriptChannelPostsToDartOnlyWhenManaged() {
        val manager = d_2()
        val codec = messaging.MessageCodec(manager)
        val sent = mutableListOf<Pair<String, Any?>>()
        val registrar = ProxyRegistrar(manager) { name, message, dartReply ->
            sent.add(name to codec.decodeMessage(message))
            dartReply.n(codec.encodeMessage(listOf("code", "message", "details")))
        }
        val channel = webview.Channel(webview.Binding(registrar))
        SwitchTask(4, channel, "hello").run()
        // The channel is not yet in the manager, so nothing is expected to reach Dart.
        assertTrue(sent.isEmpty())
        manager.a(7, channel)
        SwitchTask(4, channel, "hello").run()
        // The decoded arguments are expected to be the channel itself followed by the text.
        assertEquals(listOf("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage" to listOf(channel, "hello")), sent)
    }

    @Test
    fun paymentRequestFlagReachesTheWebSettings() {
        var enabled: Boolean? = null
        val settings = object : WebSettingsBoundaryInterface {
            override fun setPaymentRequestEnabled(value: Boolean) { enabled = value }
        }
        TaggedWrapper(settings, 0).setPaymentRequestEnabled(true)
        assertEquals(true, enabled)
    }
}
