// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** A generated message: f() its size, p() writes it. */
public abstract class v0_2 extends W_2 {
    public abstract int f();

    public abstract void p(h0_2 out);
}
