// Stand-in for ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** Options of ML Kit's logger: a the library's name, b the flags that are set. */
public final class D7 {
    public String a;
    public byte b;
}
