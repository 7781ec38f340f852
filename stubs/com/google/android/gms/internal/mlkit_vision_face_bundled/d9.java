// Stand-in for the protobuf runtime inside ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

/** The schema of a message type: writes a message's fields through a writer. */
public interface d9 {
    void g(Object message, Object writer);
}
