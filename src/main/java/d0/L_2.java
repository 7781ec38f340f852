package d0;

import android.view.ContentInfo;
import android.view.View;

/**
 * Passes content to a view's performReceiveContent and rewraps whatever the view leaves.
 */
public final class L_2 {
    /** Offers the content to the view (API 31 and up); answers what the view did not take, or null. */
    public static content.ContentPayload g(View view, content.ContentPayload payload) {
        // The cast needs a ContentInfo in the wrapper; a payload built by d0.d_2, which wraps the
        // builder itself, makes it throw ClassCastException.
        ContentInfo rest = view.performReceiveContent((ContentInfo) payload.wrapper.value);
        return rest == null ? null : new content.ContentPayload(new wrappers.ValueWrapper(rest));
    }
}
