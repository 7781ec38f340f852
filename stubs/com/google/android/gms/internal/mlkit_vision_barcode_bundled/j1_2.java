// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** The schema of a message type: writes a message's fields through a writer. */
public interface j1_2 {
    void e(Object message, Object writer);
}
