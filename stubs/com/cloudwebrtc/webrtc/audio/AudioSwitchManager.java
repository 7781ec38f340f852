// Stand-in for flutter_webrtc: only the members this project calls.
package com.cloudwebrtc.webrtc.audio;

import java.util.function.Consumer;

/** Switches the call's audio device; the selector does the switching. */
public class AudioSwitchManager {
    private final Consumer<Class> selector;

    public AudioSwitchManager(Consumer<Class> selector) {
        this.selector = selector;
    }

    /** Selects the audio device of the class. */
    public static void a(AudioSwitchManager manager, Class device) {
        manager.selector.accept(device);
    }
}
