// Stand-in for flutter_webrtc: only the members this project calls.
package com.cloudwebrtc.webrtc.utils;

import java.util.function.Consumer;

/** An event sink that may be fed from any thread; the wrapped sink takes the events. */
public class AnyThreadSink {
    private final Consumer<Object> sink;

    public AnyThreadSink(Consumer<Object> sink) {
        this.sink = sink;
    }

    /** Sends the event. */
    public static void a(AnyThreadSink sink, Object event) {
        // The event is delivered at once on the calling thread here, whereas flutter_webrtc's
        // AnyThreadSink posts events to the main thread when called from another thread.
        sink.sink.accept(event);
    }
}
