/*
 * Holds the in-flight request callbacks in a mutable list, in the order they were added.
 */
package capture;

import java.util.ArrayList;
import java.util.List;

/** The capture requests that are being processed. */
public final class CaptureQueue {
    public final List<RequestCallback> inFlight = new ArrayList<>();
}
