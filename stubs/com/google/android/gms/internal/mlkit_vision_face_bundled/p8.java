// Stand-in for the protobuf runtime inside ML Kit face detection: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_face_bundled;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;

import java.io.ByteArrayOutputStream;

/** Writes protobuf wire format into a byte stream, as the barcode library's copy does; a wraps it. */
public final class p8 {
    public Object a;
    private final h0_2 out;

    public p8(ByteArrayOutputStream out) {
        this.out = new h0_2(out);
    }

    /** A tag. */
    public void j(int fieldNumber, int wireType) {
        this.out.i(fieldNumber, wireType);
    }

    /** A varint of the value taken as unsigned 32 bits. */
    public void l(int value) {
        this.out.k(value);
    }
}
