/*
 * Answers two channel calls against the d_2 target and replies with [null] on success or a
 * three-element error list. Kind 0 removes one instance by id, first calling destroy on it when it
 * is an s0_2. Every other kind calls clear on the target's b, c, d and f.
 */
package app.channel.handlers

import A3.a_2
import A3.d_2
import A3.s0_2

import android.util.Log

class ResetChannelHandler(
    val target: d_2, val kind: Int
) : r3.b_2 {

    override fun l(message: Any?, reply: h3.J_2) {
        if (kind != 0) {
            target.also { overlay ->
                var result: List<Any?>
                try {
                    // All four clears run inside one try, so if one throws, the later ones are
                    // skipped and the error reply is sent.
                    overlay.b.clear()
                    overlay.c.clear()
                    overlay.d.clear()
                    overlay.f.clear()
                    result = listOf(null)
                } catch (e: Throwable) {
                    result = if (e is a_2) {
                        listOf(e.K, e.L, e.M)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(), throwableToString(e))
                    }
                }
                reply.n(result)
            }
        } else {
            target.also { overlay ->
                var result: List<Any?>
                val instanceId = (message as List<*>)[0] as Long
                try {
                    overlay.f()
                    val instance = overlay.e(instanceId)
                    if (instance is s0_2) {
                        instance.destroy()
                    }
                    // The id is dropped from d whether or not the instance was destroyed.
                    overlay.d.remove(instanceId)
                    result = listOf(null)
                } catch (e: Throwable) {
                    result = if (e is a_2) {
                        listOf(e.K, e.L, e.M)
                    } else {
                        listOf(e.javaClass.simpleName, e.toString(), throwableToString(e))
                    }
                }
                reply.n(result)
            }
        }
    }

    /**
     * Builds the third element of an error reply from the cause and the full stack trace.
     */
    private fun throwableToString(throwable: Throwable): String {
        return "Cause: " + throwable.cause + ", Stacktrace: " + Log.getStackTraceString(throwable)
    }
}
