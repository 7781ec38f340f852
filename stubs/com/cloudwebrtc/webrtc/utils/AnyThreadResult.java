// Stand-in for flutter_webrtc: only the members this project calls.
package com.cloudwebrtc.webrtc.utils;

import java.util.function.Consumer;

/** A method call's result that may be answered from any thread; the wrapped result takes it. */
public class AnyThreadResult {
    private final Consumer<Object> result;

    public AnyThreadResult(Consumer<Object> result) {
        this.result = result;
    }

    /** Answers the call with the value. */
    public static void b(AnyThreadResult result, Object value) {
        // The value reaches the consumer at once on the calling thread here, whereas
        // flutter_webrtc's AnyThreadResult posts a reply to the main thread when called from
        // another thread.
        result.result.accept(value);
    }
}
