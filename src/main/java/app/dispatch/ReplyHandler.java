/*
 * Turns Dart's reply to a postMessage call into a failure on the reply callback, either when the
 * channel cannot be reached or when Dart reports an error.
 */
package app.dispatch;

import java.util.List;

/** Dart's reply to a call made into it; kind 6 answers JavaScriptChannel.postMessage. */
public final class ReplyHandler implements r3.c_2 {
    public final webview.Reply reply;
    public final int kind;

    public ReplyHandler(webview.Reply reply, int kind) {
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public void n(Object message) {
        // As in MultiChannelHandler.n: a list longer than one element is an error, a one-element
        // list is success, and anything else means the channel was not reached.
        if (!(message instanceof List)) {
            // A null reply, which MessageChannel passes on when no handler answers, also ends up
            // here.
            A.D0_2.y("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage'.", "", "JavaScriptChannel", this.reply);
        } else if (((List<?>) message).size() > 1) {
            // For example, a reply of ["code", "msg", "details"] becomes an A3.a_2 with those
            // three strings, and the callback receives its failure result. An empty or one-element
            // list calls nothing.
            List<?> list = (List<?>) message;
            A.D0_2.v(new A3.a_2((String) list.get(0), (String) list.get(1), (String) list.get(2)), "JavaScriptChannel", this.reply);
        }
    }
}
