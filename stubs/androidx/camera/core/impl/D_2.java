// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A capture request being built: template c, f whether it uses the repeating surface, options and callbacks. */
public final class D_2 {
    public int c;
    public boolean f;
    public final Map<Object, Object> options = new HashMap<>();
    public final List<Object> callbacks = new ArrayList<>();

    public void c(Map<?, ?> options) {
        this.options.putAll(options);
    }

    public void b(Object callback) {
        this.callbacks.add(callback);
    }

    /** The builder stands for the request that it builds. */
    public D_2 d() {
        return this;
    }
}
