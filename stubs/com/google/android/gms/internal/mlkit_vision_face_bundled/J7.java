// Stand-in for ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

/** ML Kit's logger for face detection. */
public final class J7 {
    public final Context a;
    public final Object b;
    public final I7 c;
    public final String d;

    public J7(Context context, Object contextProvider, I7 transport, String name) {
        this.a = context;
        this.b = contextProvider;
        this.c = transport;
        this.d = name;
    }
}
