// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** A message whose size its schema knows. */
public abstract class W_2 implements W0_2 {
    public abstract int e(j1_2 schema);
}
