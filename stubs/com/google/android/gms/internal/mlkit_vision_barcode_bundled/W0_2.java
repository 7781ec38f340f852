// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** A protobuf message. */
public interface W0_2 {
}
