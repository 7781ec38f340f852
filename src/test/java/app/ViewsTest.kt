/*
 * Runs view-side handlers under Robolectric against real platform views and checks what each one
 * is expected to report or pass on. The tests cover the focus and class checks on a view,
 * input-method content reaching a view's receive-content listener, building a ContentInfo,
 * key-event replies and text errors, a window-layout listener added and removed through a class
 * loader, an event sink that is held only while it is listened to, and back-dispatcher binding.
 */
package app

import activity.Dispatcher
import activity.HostActivity
import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.ContentInfo
import android.widget.ImageView
import android.widget.TextView
import app.channel.handlers.FocusChannelHandler
import app.channel.handlers.MultiChannelHandler
import app.dispatch.SwitchTask
import app.dispatch.TaggedWrapper
import java.util.function.Consumer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun viewPredicatesAndInsets() {
        val view = TextView(context)
        // The view is not yet in a window and has no focus, so the check is expected to fail.
        assertFalse(FocusChannelHandler(0).a(view))
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(view)
        view.isFocusable = true
        view.requestFocus()
        assertTrue(FocusChannelHandler(0).a(view))
        // The class check is expected to pass when any class in the array matches, and to fail for
        // an array without TextView or an empty one.
        assertTrue(MultiChannelHandler(arrayOf(ImageView::class.java, TextView::class.java), 0).a(view))
        assertFalse(MultiChannelHandler(arrayOf(ImageView::class.java), 0).a(view))
        assertFalse(MultiChannelHandler(arrayOf<Class<*>>(), 0).a(view))
        val insets = d0.p0_2()
        // The insets are expected to come back as the same instance.
        assertSame(insets, FocusChannelHandler(0).c(view, insets))
    }

    /**
     * d() records that it was called and then runs the permission lambda, so a test can make it
     * throw.
     */
    class ImeContent(private val permission: () -> Unit) : f0.f_2 {
        var asked = false
        override fun d() { asked = true; permission() }
        override fun h() = Bundle()
        override fun getDescription() = ClipDescription("image", arrayOf("image/png"))
        override fun c() = Uri.parse("content://images/1")
        override fun g() = Uri.parse("https://example.com/1")
    }

    @Test
    fun imeContentIsReceivedByTheViewAfterPermission() {
        val view = m.w_2(context)
        var received: ContentInfo? = null
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> received = payload; null }
        val content = ImeContent {}
        // With flag 1 and a listener that consumes the payload, the content is expected to be
        // accepted once d() has run. The payload is expected to carry g() as its link, the
        // input-method source, and the content info under the androidx extra key.
        assertTrue(MultiChannelHandler(view, 0).d(f0.g_2(content), 1, null))
        assertTrue(content.asked)
        assertEquals(Uri.parse("https://example.com/1"), received!!.linkUri)
        assertEquals(ContentInfo.SOURCE_INPUT_METHOD, received!!.source)
        assertNotNull(received!!.extras!!.getParcelable<Parcelable>("androidx.core.view.extra.INPUT_CONTENT_INFO"))
        // A SecurityException from the permission step is expected to give false.
        assertFalse(MultiChannelHandler(view, 0).d(f0.g_2(ImeContent { throw SecurityException() }), 1, null))
        view.setOnReceiveContentListener(arrayOf("image/*")) { _, payload -> payload }
        val unasked = ImeContent {}
        // With flag 0 and a listener that hands the payload back unconsumed, false is expected and
        // d() is never called.
        assertFalse(MultiChannelHandler(view, 0).d(f0.g_2(unasked), 0, null))
        assertFalse(unasked.asked)

        val extras = Bundle()
        val built = TaggedWrapper(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD).apply {
            setUri(Uri.parse("https://example.com/2"))
            setExtras(extras)
            setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        }.build().wrapper.value as ContentInfo
        assertEquals(Uri.parse("https://example.com/2"), built.linkUri)
        // The builder is expected to keep the same Bundle instance, not a copy.
        assertSame(extras, built.extras)
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, built.flags)
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, built.source)
    }

    @Test
    fun keyEventRepliesAndTextErrorsReachTheirTargets() {
        val handled = mutableListOf<Boolean>()
        val responder = MultiChannelHandler(C2.h_2 { handled.add(it) }, 0)
        // Only {"handled":true} is expected to report true; both a null reply and one without the
        // key report false.
        for (reply in listOf(JSONObject("{\"handled\":true}"), null, JSONObject("{}"))) {
            MultiChannelHandler(responder, 5).n(reply)
        }
        assertEquals(listOf(true, false, false), handled)
        val messages = mutableListOf<String>()
        val text = MultiChannelHandler(d3.k_2 { messages.add(it) }, 19)
        text.x(Exception("bad"))
        text.x(Exception())
        // An exception without a message is expected to be reported by its toString, the class
        // name.
        assertEquals(listOf("bad", "java.lang.Exception"), messages)
    }

    /** A window-layout component as the platform's extensions offer one. */
    class Component {
        val listeners = mutableListOf<Consumer<Any>>()
        fun addWindowLayoutInfoListener(activity: Activity, listener: Consumer<Any>) { listeners.add(listener) }
        fun removeWindowLayoutInfoListener(listener: Consumer<Any>) { listeners.remove(listener) }
    }

    @Test
    fun windowLayoutListenerIsAddedAndRemovedThroughTheLoader() {
        val wrapper = TaggedWrapper(javaClass.classLoader, 0)
        // The loader is expected to hand back java.util.function.Consumer itself.
        assertSame(Consumer::class.java, wrapper.loadConsumerClass())
        val component = Component()
        val layouts = mutableListOf<Any>()
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // String::class stands as the layout-info class, so the component's single listener can be
        // fed a plain string.
        val subscription = wrapper.registerWindowLayoutListener(component, String::class, activity) { layouts.add(it) }
        component.listeners.single().accept("folded")
        assertEquals(listOf("folded"), layouts)
        // Unsubscribing is expected to remove the very listener that was added.
        subscription.unsubscribe()
        assertTrue(component.listeners.isEmpty())
    }

    @Test
    fun eventSinkIsKeptWhileListenedTo() {
        val stream = TaggedWrapper(null, 0)
        val sink = object : events.EventEmitter {}
        stream.onListen(null, sink)
        // The sink is expected to be held as the payload from onListen until onCancel sets it back
        // to null.
        assertSame(sink, stream.payload)
        stream.onCancel(null)
        assertNull(stream.payload)
    }

    @Test
    fun backDispatcherIsBoundOnceTheContextIsAvailable() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        val dispatcher = Dispatcher()
        // The activity has not been created yet, so running the task is expected to leave the
        // dispatcher unbound.
        SwitchTask(24, controller.get(), dispatcher).run()
        assertNull(dispatcher.invoker)
        controller.create()
        // Once create() runs, binding is expected to happen without running the task again.
        assertSame(controller.get().onBackInvokedDispatcher, dispatcher.invoker)
    }
}
