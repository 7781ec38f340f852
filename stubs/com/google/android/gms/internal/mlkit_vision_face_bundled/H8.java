// Stand-in for the protobuf runtime inside ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

public final class H8 {
    public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;
}
