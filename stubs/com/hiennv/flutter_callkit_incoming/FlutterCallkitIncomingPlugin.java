// Stand-in for flutter_callkit_incoming: only the members this project calls.
package com.hiennv.flutter_callkit_incoming;

import java.util.Map;
import java.util.function.Consumer;

public class FlutterCallkitIncomingPlugin {
    /** Sends call events to Dart; the wrapped sink takes them. */
    public static class EventCallbackHandler {
        private final Consumer<Map> sink;

        public EventCallbackHandler(Consumer<Map> sink) {
            this.sink = sink;
        }

        /** Sends the event. */
        public static void a(EventCallbackHandler handler, Map event) {
            handler.sink.accept(event);
        }
    }
}
