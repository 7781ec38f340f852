// Stand-in for the protobuf runtime inside ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** A protobuf message. */
public interface T8 {
}
