/*
 * Robolectric tests of small callback adapters. FocusChannelHandler answers according to its kind,
 * and SwitchTask kinds 20 to 28 forward a value to the matching callback. TaggedWrapper posts
 * results to the main looper, stores bitmaps in a weak cache and flushes a pending value through
 * ValueSyncController.
 */
package app

import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Looper
import app.channel.handlers.FocusChannelHandler
import app.dispatch.SwitchTask
import app.dispatch.TaggedWrapper
import app.dispatch.ValueSyncController
import com.cloudwebrtc.webrtc.audio.AudioSwitchManager
import com.cloudwebrtc.webrtc.utils.AnyThreadResult
import com.cloudwebrtc.webrtc.utils.AnyThreadSink
import com.hiennv.flutter_callkit_incoming.FlutterCallkitIncomingPlugin
import memorycache.CacheKey
import memorycache.WeakBitmapCache
import messaging.ResultSink
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    @Test
    fun applyAnswersByKind() {
        // Kind 15 answers true even for null; kind 17 gives true for [false, true] and false for
        // an empty list; kind 3 gives false even for [true].
        assertEquals(true, FocusChannelHandler(15).apply(null))
        assertEquals(true, FocusChannelHandler(17).apply(listOf(false, true)))
        assertEquals(false, FocusChannelHandler(17).apply(listOf<Any>()))
        assertEquals(false, FocusChannelHandler(3).apply(listOf(true)))
        // Kind 0's onRelease reports true for an EglThread.
        assertTrue(FocusChannelHandler(0).onRelease(org.webrtc.EglThread()))
    }

    @Test
    fun valuesReachTheirCallbacks() {
        val got = mutableListOf<Any?>()
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // Each kind passes its value unchanged to its callback, and the final list shows they
        // arrive in call order.
        SwitchTask(20, fonts.FontCallback { got.add(it) }, Typeface.DEFAULT).run()
        SwitchTask(21, images.BitmapTask { got.add(it) }, bitmap).run()
        SwitchTask(25, AudioSwitchManager { got.add(it) }, String::class.java).run()
        SwitchTask(26, AnyThreadResult { got.add(it) }, "result").run()
        SwitchTask(27, AnyThreadSink { got.add(it) }, "event").run()
        SwitchTask(28, FlutterCallkitIncomingPlugin.EventCallbackHandler { got.add(it) }, mapOf("call" to 1)).run()
        assertEquals(listOf(Typeface.DEFAULT, bitmap, String::class.java, "result", "event", mapOf("call" to 1)), got)
    }

    @Test
    fun postedResultReachesTheSinkOnTheMainThread() {
        val got = mutableListOf<Any?>()
        val sink = object : ResultSink {
            override fun success(result: Any?) { got.add(result) }
            override fun error(code: String, message: String?, details: Any?) {}
        }
        // postResult goes through the main looper, so nothing reaches the sink until the looper is
        // idled.
        TaggedWrapper(sink, 1).postResult(mapOf("a" to 1))
        assertTrue(got.isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(mapOf("a" to 1)), got)
    }

    @Test
    fun bitmapGoesIntoTheWeakCacheAndLookupsMiss() {
        val weak = WeakBitmapCache()
        val cache = TaggedWrapper(weak, 0)
        val key = CacheKey()
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // A 4x2 ARGB_8888 bitmap takes four bytes per pixel, 4*2*4 = 32, which is the size stored
        // with the entry.
        cache.putBitmap(key, bitmap, true)
        val entry = weak.entries[key]!!
        // The entry holds the bitmap only weakly; it is still reachable here because the test
        // keeps a strong reference.
        assertSame(bitmap, entry.bitmap.get())
        assertEquals(32, entry.size)
        assertTrue(entry.sampled)
        // The lookup through the wrapper misses even right after the put, and a null key throws
        // NullPointerException.
        assertNull(cache.getValueForKey(key))
        assertThrows(NullPointerException::class.java) { cache.getValueForKey(null) }
    }

    @Test
    fun pendingValueIsAppliedOnceAndOnlyWhenItDiffers() {
        val applied = mutableListOf<Int>()
        // The controller starts at 3 and applies new values through applied::add.
        val controller = ValueSyncController(3, applied::add)
        val flush = TaggedWrapper(controller, 0)
        // Pending 3 equals the current value, so the first flush applies nothing.
        controller.pendingValue.set(3)
        flush.flushPendingSession()
        controller.pendingValue.set(5)
        // Pending 5 differs and is applied by the first of these flushes; the second finds nothing
        // left, so 5 is recorded once and becomes the current value.
        flush.flushPendingSession()
        flush.flushPendingSession()
        assertEquals(listOf(5), applied)
        assertEquals(5, controller.currentValue())
    }
}
