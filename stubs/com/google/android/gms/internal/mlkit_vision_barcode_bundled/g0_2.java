// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

/** An immutable string of bytes. */
public final class g0_2 {
    public final byte[] a;

    public g0_2(byte[] bytes) {
        this.a = bytes.clone();
    }
}
