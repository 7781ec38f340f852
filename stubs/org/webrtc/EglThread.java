// Stand-in for WebRTC (org.webrtc): only the members this project calls.
package org.webrtc;

/** The thread that owns an EGL context; its monitor says whether to release it once its last user is gone. */
public class EglThread {
    public interface ReleaseMonitor {
        boolean onRelease(EglThread thread);
    }

    /** The default monitor's answer: release it. */
    public static boolean b(EglThread thread) {
        return true;
    }
}
