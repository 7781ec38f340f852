// Stand-in for the protobuf runtime inside ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** A message whose size its schema knows. */
public abstract class f8 implements T8 {
    public abstract int d(d9 schema);
}
