/*
 * Robolectric tests for location and connection callbacks. They cover MultiChannelHandler kinds
 * that answer a location-services check and forward positions and values, and TaggedWrapper kinds
 * that deliver location results, release listeners by key, send one-way binder calls, route
 * connection status, release latches and build a logger. The Sink turns errors into "code:
 * message" strings, so sequences compare as plain lists. The task helper builds a completed task
 * from a success flag and a result, and the Service binder checks each call's interface token
 * before recording its code, flags and arguments.
 */
package app

import android.location.Location
import android.os.Binder
import android.os.Parcel
import app.channel.handlers.MultiChannelHandler
import app.dispatch.ListenerState
import app.dispatch.TaggedWrapper
import clients.AccountClient
import com.google.android.gms.location.LocationResult
import connection.ConnectionStatus
import java.util.concurrent.CountDownLatch
import listeners.ListenerKey
import listeners.ListenerRegistration
import location.LocationSubscription
import messaging.ResultSink
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationTest {
    class Sink : ResultSink {
        val got = mutableListOf<Any?>()
        override fun success(result: Any?) { got.add(result) }
        override fun error(code: String, message: String?, details: Any?) { got.add("$code: $message") }
    }

    private fun task(successful: Boolean, result: Any?) = object : c2.h_2 {
        override fun d() = successful
        override fun b() = result
    }

    @Test
    fun locationServicesCheckAnswersWhetherAProviderIsUsable() {
        val sink = Sink()
        // Kind 0 over the checker reports each answer to the sink.
        val check = MultiChannelHandler(d3.n_2(sink), 0)
        // The pair false, true answers true and false, false answers false; a null inside the
        // result also answers false, while a null result gives the disabled error.
        check.c(task(true, Z1.g_2(E1.r_2.Result(Z1.i(false, true)))))
        check.c(task(true, Z1.g_2(E1.r_2.Result(Z1.i(false, false)))))
        check.c(task(true, Z1.g_2(E1.r_2.Result(null))))
        check.c(task(true, null))
        val disabled = "locationServicesDisabled: The location services of the device are disabled."
        assertEquals(listOf(true, false, false, disabled), sink.got)
        sink.got.clear()
        // A failed task reports the same disabled error.
        check.c(task(false, null))
        assertEquals(listOf(disabled), sink.got)
    }

    @Test
    fun positionsAndResultsReachTheirConsumers() {
        val got = mutableListOf<Any?>()
        val positions = object : F2.b_2 {
            override fun a(location: Location) { got.add(location) }
            override fun b(error: i1.b_2) { got.add(error) }
        }
        val location = Location("gps")
        // Kind 0 passes a location to the position callback and turns any exception into
        // errorWhileAcquiringPosition.
        MultiChannelHandler(positions, 0).f(location)
        MultiChannelHandler(positions, 0).x(Exception())
        // Kinds 8, 16 and 18 pass the value straight to their lambda.
        MultiChannelHandler(F2.a_2 { got.add(it) }, 8).f("8")
        MultiChannelHandler(H2.c_2 { got.add(it) }, 16).f("16")
        MultiChannelHandler(A3.T { got.add(it) }, 18).f("18")
        // Kind 23 delivers "own", set on the object beforehand, instead of the argument.
        MultiChannelHandler(object : j1.c_2() {
            override fun h(value: Any?) { got.add(value) }
        }.apply { f = "own" }, 23).f("ignored")
        // Kind 15 closes the listener once its task completes.
        MultiChannelHandler(x2.a_2 { got.add("closed") }, 15).c(task(true, null))
        assertEquals(listOf(location, i1.b_2.errorWhileAcquiringPosition, "8", "16", "18", "own", "closed"), got)
    }

    @Test
    fun resultIsDeliveredOrTheListenerReleasedByItsKey() {
        val delivered = mutableListOf<LocationResult>()
        val result = LocationResult()
        // Kind 16 hands the stored result to the receiver unchanged.
        TaggedWrapper(result, 16).onResultReady(callbacks.LocationReceiver { delivered.add(it) })
        assertSame(result, delivered.single())

        val released = mutableListOf<Pair<ListenerKey, Int>>()
        val state = ListenerState()
        state.pending = true
        state.registration = ListenerRegistration()
        state.client = location.LocationClient { key, method -> released.add(key to method) }
        // Kind 3 clears pending in any case, but releases through the client only once the
        // registration has a key.
        TaggedWrapper(LocationSubscription(state), 3).onResultReady(null)
        assertEquals(false, state.pending)
        assertTrue(released.isEmpty())
        val key = ListenerKey()
        state.registration.key = key
        TaggedWrapper(LocationSubscription(state), 3).onResultReady(null)
        // The release passes the key together with the number 2441 through the client.
        assertEquals(listOf(key to 2441), released)
    }

    /** A remote service that keeps what reaches it. */
    class Service : Binder() {
        val calls = mutableListOf<List<Any?>>()
        /**
         * Code 1 reads two ints, and any other code reads a binder, an int, a string and a binder,
         * each after checking its interface token.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            val call = mutableListOf<Any?>(code, flags)
            if (code == 1) {
                data.enforceInterface("com.google.android.gms.common.internal.service.IClientTelemetryService")
                call.addAll(listOf(data.readInt(), data.readInt()))
            } else {
                data.enforceInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService")
                call.addAll(listOf(data.readStrongBinder(), data.readInt(), data.readString(), data.readStrongBinder()))
            }
            calls.add(call)
            // Returning true marks the call as handled; the recorded flags let tests check for
            // FLAG_ONEWAY, which is 1.
            return true
        }
    }

    @Test
    fun telemetryAndModuleRequestsAreSentOneWay() {
        val service = Service()
        val completion = tasks.TaskCompletion()
        TaggedWrapper(platform.TelemetryRecord(7), 12).accept(telemetry.TelemetryClient(service), completion)
        // Kind 12 sends code 1 one-way with the ints 1 and 7, and completes the completion with
        // null.
        assertEquals(listOf(1, 1, 1, 7), service.calls.single())
        assertTrue(completion.isDone)
        assertNull(completion.get())

        // The module request goes out one-way as code 2, with a callback binder first, then 1,
        // "face" and a null binder.
        TaggedWrapper(modules.ModuleApi(), modules.ModuleRequest("face")).accept(modules.ModuleServiceClient(service), completion)
        val call = service.calls[1]
        assertEquals(listOf(2, 1), call.take(2))
        assertTrue(call[2] is modules.ModuleCallback)
        assertEquals(listOf(1, "face", null), call.drop(3))
    }

    @Test
    fun connectionConnectsOrGoesToTheFailureHandler() {
        val client = AccountClient()
        client.w.add("profile")
        // Status 0 connects, and connectedScopes becomes the same list object the scope was added
        // to.
        TaggedWrapper(client, 0).onEvent(ConnectionStatus(0))
        assertSame(client.w, client.connectedScopes)
        // Status 8 with no failure handler installed shows no effect; once a handler wrapper is
        // installed, the status reaches it unchanged.
        TaggedWrapper(client, 0).onEvent(ConnectionStatus(8))
        val handled = mutableListOf<ConnectionStatus>()
        client.o = TaggedWrapper(failures.FailureHandler { handled.add(it) }, 0)
        val status = ConnectionStatus(8)
        TaggedWrapper(client, 0).onEvent(status)
        assertSame(status, handled.single())
    }

    @Test
    fun latchIsReleasedBySuccessErrorOrCancel() {
        // Success, exception and done each count the kind 22 latch down to zero.
        for (end in listOf<(TaggedWrapper) -> Unit>({ it.onSuccess(null) }, { it.onException(Exception()) }, { it.onDone() })) {
            val wrapper = TaggedWrapper(22)
            end(wrapper)
            assertEquals(0, (wrapper.payload as CountDownLatch).count)
        }
    }

    @Test
    fun faceDetectorLoggerIsBuiltForTheOptionalModule() {
        // Built from the application alone, the payload is a ValueWrapper of kind 29 whose logger
        // keeps that same application.
        val payload = TaggedWrapper(RuntimeEnvironment.getApplication()).payload as wrappers.ValueWrapper
        assertEquals(29, payload.kind)
        val logger = payload.value as com.google.android.gms.internal.mlkit_vision_face_bundled.J7
        assertSame(RuntimeEnvironment.getApplication(), logger.a)
    }
}
