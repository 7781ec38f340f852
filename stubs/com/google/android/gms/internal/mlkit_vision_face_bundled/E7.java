// Stand-in for ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** Logging settings; a is the name that events are logged under. */
public final class E7 {
    public String a = "face";
}
