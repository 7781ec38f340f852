/*
 * Forwards recording state changes to Dart by posting a task to the main looper. Callers on any
 * thread therefore reach the sink on the main thread, in posting order.
 */
package streams;

import android.os.Handler;
import android.os.Looper;

/** The stream of recording states to Dart; sink is set while Dart listens. */
public final class StateStreamHandler {
    public messaging.ResultSink sink;

    public void onStateChanged(audio.RecordState state) {
        new Handler(Looper.getMainLooper()).post(new app.dispatch.SwitchTask(18, this, state));
    }
}
