// Stand-in for ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import android.content.Context;

/** The logger's transport. */
public final class I7 {
    public final Context a;
    public final E7 b;

    public I7(Context context, E7 settings) {
        this.a = context;
        this.b = settings;
    }
}
