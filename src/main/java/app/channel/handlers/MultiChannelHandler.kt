/*
 * Puts many unrelated callbacks behind one class. The constructor stores an untyped target and a
 * kind, and each method casts target to the type it needs; where one method serves several uses,
 * it branches on kind. Each kind must be paired with a target of the matching type, because a
 * mismatch shows up as ClassCastException when the method is called. Channel-style replies use a
 * one-element list on success and a three-element list on error, and JSON replies are unpacked
 * before their result is handed on.
 */
package app.channel.handlers

import A.D0_2
import A.w0_2

import A3.T
import A3.a_2
import A3.d_2
import A3.h_2
import A3.o0_2
import A3.p_2

import V1.A0_2

import android.content.ClipData
import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputConnection

import java.util.Collections

import org.json.JSONException
import org.json.JSONObject

class MultiChannelHandler(
    val target: Any, val kind: Int
) : r3.c_2, r3.b_2, androidx.camera.core.impl.S_2, B3.c_2, completers.CompleterResolver, c2.f_2, E.a_2, c2.d_2, c2.e_2 {

    /**
     * Returns true as soon as the view is an instance of any class in the target array; an empty
     * array gives false.
     */
    override fun a(view: View): Boolean {
        val types = target as Array<Class<*>>
        for (i in types.indices) {
            if (types[i].isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Ignores input and returns the target's j field.
     */
    override fun apply(input: Any?): f2.a_2 {
        val source = target as A.A_2
        return source.j
    }

    /**
     * A non-null image goes to handler.n and the method returns. A null image and an
     * IllegalStateException both go to handler.t with the same message, and only the exception
     * case attaches a cause. An IllegalStateException thrown by handler.n also lands in this
     * catch.
     */
    override fun b(imageReader: androidx.camera.core.impl.T) {
        val handler = target as A0.b_2
        try {
            val image: app.dispatch.ImageFrame? = imageReader.acquireLatestImage()
            if (image != null) {
                handler.n(image)
                return
            }
            handler.t(A.g0_2("Failed to acquire latest image", null))
        } catch (e: IllegalStateException) {
            handler.t(A.g0_2("Failed to acquire latest image", e))
        }
    }

    override fun c(task: c2.h_2) {
        // Kinds 15 and 17 only close their target and ignore task.
        when (kind) {
            15 -> {
                val listener = target as x2.a_2
                listener.close()
            }
            17 -> {
                val implementation: A.H_2 = target as w0_2
                implementation.close()
            }
            else -> {
                // Other kinds read task as a finished check. When task.d() is false, or when the
                // task yields no result, the listener gets the locationServicesDisabled error,
                // with its toString and a() as the first two arguments.
                val listener = target as d3.n_2
                if (!task.d()) {
                    val error = i1.b_2.locationServicesDisabled
                    listener.a.error(error.toString(), error.a(), null)
                    return
                }
                val settingsResponse: E1.r_2? = task.b() as Z1.g_2?
                if (settingsResponse != null) {
                    val settingsStates: Z1.i? = settingsResponse.a.L
                    // Success reports true when either flag is set. A null settingsStates makes
                    // both false, so the result is false rather than an error.
                    val gpsUsable = settingsStates != null && settingsStates.K
                    val networkUsable = settingsStates != null && settingsStates.L
                    listener.a.success(gpsUsable || networkUsable)
                } else {
                    val error = i1.b_2.locationServicesDisabled
                    listener.a.error(error.toString(), error.a(), null)
                }
            }
        }
    }

    /**
     * Returns false when the permission step fails; otherwise it returns true only when d0.L_2.g
     * returns null for the built content.
     */
    fun d(contentInfo: f0.g_2, flags: Int, extra: Bundle?): Boolean {
        val view = target as m.w_2
        var extra = extra
        val sdkInt = Build.VERSION.SDK_INT
        // The permission step and the extra entry apply only from API 25, and only when the caller
        // set INPUT_CONTENT_GRANT_READ_URI_PERMISSION. Below that level the flag is ignored.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                (contentInfo.L as f0.f_2).d()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val inputContentInfo = (contentInfo.L as f0.f_2).h() as Parcelable?
            extra = if (extra == null) Bundle() else Bundle(extra)
            // The content info goes into a copy of extra, so the caller's Bundle is left
            // untouched, and a null extra becomes a new Bundle.
            extra.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val info = contentInfo.L as f0.f_2
        // The clip carries the info's description and one item built from info.c(); the URI from
        // info.g() is set separately on the builder.
        val clip = ClipData(info.getDescription(), ClipData.Item(info.c()))
        val builder: content.ContentBuilder
        // Both builders get the same clip and the same source; only the builder type depends on
        // the API level.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = app.dispatch.TaggedWrapper(clip, ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val compatBuilder = d0.d_2()
            builder = compatBuilder
            compatBuilder.L = clip
            compatBuilder.M = ContentInfo.SOURCE_INPUT_METHOD
        }
        builder.setUri(info.g())
        builder.setExtras(extra)
        // Any non-null value from d0.L_2.g makes d return false.
        return d0.L_2.g(view, builder.build()) == null
    }

    /**
     * For every entry in the target map, this subtracts the key's d() from call.b and flips the
     * sign when c() is true. It then normalizes the result to 0..359 and passes it to the value's
     * f, with -1 as the second argument.
     */
    fun e(call: A.l_2) {
        for (entry in (target as Map<*, *>).entries) {
            val input = entry.key as J.u_2
            var degrees = call.b - input.d()
            if (input.c()) degrees = -degrees
            // Kotlin's % keeps the sign of the dividend, so adding 360 and taking % again is
            // needed. With call.b = 30 and d() = 90, degrees is -60. If c() is false, (-60 % 360 +
            // 360) % 360 = 300; if c() is true, the sign flip gives 60.
            val rotation = (degrees % 360 + 360) % 360
            (entry.value as J.q_2).f(rotation, -1)
        }
    }

    /**
     * Kinds 8, 16 and 18 pass result unchanged to the target's h. Kind 23 ignores result and
     * passes the client's own f to h. Any other kind needs result to be a Location, so null or
     * another type throws.
     */
    override fun f(result: Any?) {
        when (kind) {
            8 -> (target as F2.a_2).h(result)
            16 -> (target as H2.c_2).h(result)
            18 -> (target as T).h(result)
            23 -> {
                val client = target as j1.c_2
                client.h(client.f)
            }
            else -> (target as F2.b_2).a(result as Location)
        }
    }

    /**
     * Expects a list whose first element is a Long id. The id and a new o0_2 wrapping the handler
     * are passed to the instance manager's a, and the reply is [null] or a three-element error
     * list.
     */
    override fun l(arguments: Any?, reply: h3.J_2) {
        val handler = target as p_2
        val requestId = (arguments as List<*>)[0] as Long
        val wrapped: List<Any?> = try {
            (handler.a.instanceManager as d_2).a(requestId, o0_2(handler))
            listOf(null)
        } catch (error: Throwable) {
            if (error is a_2) {
                listOf(error.K, error.L, error.M)
            } else {
                listOf(
                    error.javaClass.simpleName,
                    error.toString(),
                    "Cause: " + error.cause + ", Stacktrace: " + Log.getStackTraceString(error)
                )
            }
        }
        reply.n(wrapped)
    }

    /**
     * Each branch links completer to its target and returns a descriptive string. Kinds 9 and 10
     * only store the completer in a field of the target, while kind 27 schedules work on the
     * target's executor L.
     */
    override fun attachCompleter(completer: completers.ResultCompleter): Any? {
        when (kind) {
            7 -> {
                val future = target as f2.a_2
                E.f_2.e(false, future, completer, A0_2.a())
                return "nonCancellationPropagating[$future]"
            }
            9 -> {
                val settableFuture = target as J.p_2
                settableFuture.p = completer
                return "SettableFuture hashCode: " + settableFuture.hashCode()
            }
            10 -> {
                (target as J.r_2).U = completer
                return "SurfaceOutputImpl close future complete"
            }
            27 -> {
                val updateFuture = target as t.l_2
                updateFuture.L.execute(d3.l_2(8, updateFuture, completer))
                return "updateSessionConfigAsync"
            }
            else -> {
                val control = target as t.E_2
                // The default branch needs cameraControl.b to be true. Otherwise the completer
                // fails at once with A.n_2 and no request is sent.
                val cameraControl = control.a.Q
                if (!cameraControl.b) {
                    completer.setException(A.n_2("Camera is not active."))
                } else {
                    val captureBuilder = androidx.camera.core.impl.D_2()
                    captureBuilder.c = cameraControl.c
                    // The single request copies cameraControl's c, sets f, adds the AE precapture
                    // trigger START option and registers t.K_2 built around the completer.
                    captureBuilder.f = true
                    val options = s.a_2()
                    options.b(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START)
                    captureBuilder.c(options.a())
                    captureBuilder.b(t.K_2(completer, 1))
                    cameraControl.a.r(Collections.singletonList(captureBuilder.d()))
                }
                // control.b.b is set to true in both cases, after the completer has either failed
                // or had its request submitted.
                control.b.b = true
                return "AePreCapture"
            }
        }
    }

    /**
     * Kinds 0, 1, 3 and 4 check replies to pigeon_newInstance for the WebView, WebViewClient,
     * WebViewPoint and X509Certificate types, passing the type name and the target's L to D0_2.
     * Kind 2 and every other kind fall through to the key-event branch.
     */
    override fun n(message: Any?) {
        when (kind) {
            0 -> {
                val callback = (target as h_2).L
                if (message is List<*>) {
                    // A List with more than one element counts as an error and goes to D0_2.v as
                    // an a_2 built from indexes 0 to 2. Shorter lists count as success and trigger
                    // nothing here.
                    if (message.size > 1) {
                        D0_2.v(
                            a_2(message[0] as String, message[1] as String, message[2] as String?),
                            "WebView",
                            callback
                        )
                    }
                } else {
                    D0_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "",
                        "WebView",
                        callback
                    )
                }
            }
            1 -> {
                val callback = (target as h_2).L
                if (message is List<*>) {
                    if (message.size > 1) {
                        D0_2.v(
                            a_2(message[0] as String, message[1] as String, message[2] as String?),
                            "WebViewClient",
                            callback
                        )
                    }
                } else {
                    D0_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "",
                        "WebViewClient",
                        callback
                    )
                }
            }
            3 -> {
                val callback = (target as h_2).L
                if (message is List<*>) {
                    if (message.size > 1) {
                        D0_2.v(
                            a_2(message[0] as String, message[1] as String, message[2] as String?),
                            "WebViewPoint",
                            callback
                        )
                    }
                } else {
                    D0_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "",
                        "WebViewPoint",
                        callback
                    )
                }
            }
            4 -> {
                val callback = (target as h_2).L
                if (message is List<*>) {
                    if (message.size > 1) {
                        D0_2.v(
                            a_2(message[0] as String, message[1] as String, message[2] as String?),
                            "X509Certificate",
                            callback
                        )
                    }
                } else {
                    D0_2.y(
                        "channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "",
                        "X509Certificate",
                        callback
                    )
                }
            }
            else -> {
                // Here target is another MultiChannelHandler whose own target is C2.h_2, so this
                // branch unwraps two levels before reporting.
                val callback = target as MultiChannelHandler
                var isEventHandled = false
                // The handled flag defaults to false. A null message, or a JSONObject without a
                // boolean handled field, leaves it false, and b is still called.
                if (message != null) {
                    try {
                        isEventHandled = (message as JSONObject).getBoolean("handled")
                    } catch (e: JSONException) {
                        Log.e("KeyEventChannel", "Unable to unpack JSON message: $e")
                    }
                }
                (callback.target as C2.h_2).b(isEventHandled)
            }
        }
    }

    /**
     * Kind 19 passes the exception's localized message to the target's h, falling back to toString
     * when that message is null. Every other kind logs and reports errorWhileAcquiringPosition
     * through the target's b, without passing the exception itself.
     */
    override fun x(exception: Exception) {
        if (kind != 19) {
            val callback = target as F2.b_2
            Log.e("Geolocator", "Error trying to get last the last known GPS location")
            callback.b(i1.b_2.errorWhileAcquiringPosition)
        } else {
            val textChannel = target as d3.k_2
            textChannel.h(exception.localizedMessage ?: exception.toString())
        }
    }
}
