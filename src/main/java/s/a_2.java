/*
 * Collects Camera2 request options by key. b stores a value, and a later value for the same key
 * replaces the earlier one. a returns a copy, so later puts leave a map already returned
 * unchanged.
 */
package s;

import android.hardware.camera2.CaptureRequest;

import java.util.HashMap;
import java.util.Map;

/** Builds the Camera2 options of a capture request. */
public final class a_2 {
    private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

    public void b(CaptureRequest.Key<?> key, Object value) {
        this.options.put(key, value);
    }

    public Map<CaptureRequest.Key<?>, Object> a() {
        return new HashMap<>(this.options);
    }
}
