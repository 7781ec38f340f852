/*
 * Acts as one callback object for several unrelated interfaces, and the kind given at construction
 * chooses what apply, l and n do. In l, the handler unpacks a list-shaped message, runs one
 * operation and answers through reply.n with either a one-element success list or a three-element
 * error list. In n, it checks replies that come back on one of six WebViewClient channels, chosen
 * by kind, and reports error or connection failures. The view, insets, surface and release
 * callbacks never read kind.
 */
package app.channel.handlers

import A.D0_2
import A.G0_2

import A3.a_2
import A3.o0_2

import V1.A0_2
import V1.E0_2
import V1.I0_2

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.View
import android.webkit.WebViewClient

import org.webrtc.EglThread

class FocusChannelHandler(
    val kind: Int
) : r3.c_2, r3.b_2, d0.p_2, B3.c_2, A.s0_2, EglThread.ReleaseMonitor, p.a_2 {

    /**
     * Answers only with the view's current focus state; no other view state is read.
     */
    override fun a(view: View): Boolean {
        return view.hasFocus()
    }

    /**
     * Kind 15 accepts any input. Kind 17 needs input to be a List and is true when some element
     * equals true, so [false, true] gives true and [] gives false. Every other kind yields false.
     * A non-list input under kind 17 throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            15 -> return true
            17 -> return (input as List<*>).contains(true)
            else -> {
                return false
            }
        }
    }

    /**
     * Returns the insets unchanged, so nothing is consumed or altered here.
     */
    override fun c(v: View?, insets: d0.p0_2?): d0.p0_2? = insets

    /**
     * Creates a new SurfaceTexture on texture name 0, sizes it to the request, wraps it in a
     * Surface and hands that Surface back to the request.
     */
    override fun d(surfaceRequest: G0_2) {
        val surfaceTexture: SurfaceTexture = SurfaceTexture(0)
        // The buffer size is set before the Surface wraps the texture, so producers see the
        // request's width and height.
        surfaceTexture.setDefaultBufferSize(
            surfaceRequest.b.width, surfaceRequest.b.height
        )
        // Detaching leaves the texture bound to no GL context, so whoever consumes it can attach
        // it to its own context with attachToGLContext.
        surfaceTexture.detachFromGLContext()
        val surface: Surface = Surface(surfaceTexture)
        // The third argument is built from this same Surface and SurfaceTexture, so the object the
        // request receives holds references to both; the executor comes from A0_2.a().
        surfaceRequest.a(surface, A0_2.a(), B.g_2(1, surface, surfaceTexture))
    }

    /**
     * Both branches reply through reply.n with a list, which has one element on success and three
     * on failure. The message casts run before the try, so a message of the wrong shape throws out
     * of l instead of producing an error reply.
     */
    override fun l(message: Any?, reply: h3.J_2) {
        if (kind != 6) {
            // Kinds other than 6 expect a list whose first element is a String. That string goes
            // to I0_2.a, and the result becomes the single element of the success reply.
            val value: String = (message as List<*>)[0] as String
            var wrapResult: List<Any?>
            try {
                wrapResult = listOf(I0_2.a(value))
            } catch (throwable: Throwable) {
                // An a_2 error contributes its K, L and M fields. Any other Throwable becomes its
                // simple class name, its toString and a cause-plus-stack-trace string, so the
                // reply is three elements long either way.
                wrapResult = if (throwable is a_2) {
                    listOf(throwable.K, throwable.L, throwable.M)
                } else {
                    listOf(
                        throwable.javaClass.simpleName,
                        throwable.toString(),
                        "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)
                    )
                }
            }
            reply.n(wrapResult)
        } else {
            (message as List<*>).apply {
                // Kind 6 expects a two-element list, with the client instance at index 0 and the
                // new Boolean at index 1.
                val pigeon_instance = this[0] as WebViewClient
                val requestValue = this[1] as Boolean
                var wrapped: List<Any?>
                try {
                    // Only an o0_2 client can take the value, which is stored in its field b. Any
                    // other WebViewClient raises IllegalStateException, and the catch below turns
                    // that into an error reply.
                    if (pigeon_instance !is o0_2) {
                        throw IllegalStateException("This WebViewClient doesn't support setting the returnValueForShouldOverrideUrlLoading.")
                    }
                    pigeon_instance.b = requestValue
                    wrapped = listOf(null)
                } catch (exception: Throwable) {
                    wrapped = if (exception is a_2) {
                        listOf(exception.K, exception.L, exception.M)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                reply.n(wrapped)
            }
        }
    }

    /**
     * The six branches differ only in the channel name used for the connection error. A List reply
     * with more than one element is read as three strings at indexes 0 to 2, wrapped in a_2 and
     * passed to E0_2.a. A List of zero or one element counts as success. Any non-list reply, null
     * included, goes to D0_2.x with channel-error.
     */
    override fun n(reply: Any?) {
        when (kind) {
            // Kind 0 checks the onPageFinished channel, 1 onReceivedHttpAuthRequest, 2
            // onFormResubmission, 3 onReceivedSslError and 4 onScaleChanged; every other kind
            // checks doUpdateVisitedHistory.
            0 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onPageFinished'.",
                        ""
                    )
                    o0_2.c
                }
            }
            1 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpAuthRequest'.",
                        ""
                    )
                    o0_2.c
                }
            }
            2 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission'.",
                        ""
                    )
                    o0_2.c
                }
            }
            3 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError'.",
                        ""
                    )
                    o0_2.c
                }
            }
            4 -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onScaleChanged'.",
                        ""
                    )
                    o0_2.c
                }
            }
            else -> {
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        E0_2.a(a_2(reply[0] as String, reply[1] as String, reply[2] as String?))
                        o0_2.c
                    } else o0_2.c
                } else {
                    D0_2.x(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.doUpdateVisitedHistory'.",
                        ""
                    )
                    o0_2.c
                }
            }
        }
    }

    /**
     * Leaves the release decision to EglThread.b for the given thread and returns its answer
     * unchanged.
     */
    override fun onRelease(eglThread: EglThread): Boolean {
        return EglThread.b(eglThread)
    }

    /**
     * Accepts a target argument but discards it; only kind is stored.
     */
    constructor(target: Any?, kind: Int) : this(kind)
}
