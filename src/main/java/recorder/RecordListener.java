/*
 * Reports recording errors to Dart. onError posts a task carrying the error to the main looper, so
 * the state sink is reached on the main thread whichever thread failed.
 */
package recorder;

import android.os.Handler;
import android.os.Looper;

/** Tells Dart how a recording goes: its states and its error. */
public final class RecordListener {
    public final streams.StateStreamHandler stateSink;

    public RecordListener(streams.StateStreamHandler stateSink) {
        this.stateSink = stateSink;
    }

    public void onError(Exception error) {
        new Handler(Looper.getMainLooper()).post(new app.dispatch.SwitchTask(19, this.stateSink, error));
    }
}
