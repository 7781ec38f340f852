// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

import java.io.ByteArrayOutputStream;

/** Writes protobuf wire format into a byte stream; a is the writer that wraps this stream. */
public final class h0_2 {
    public Object a;
    private final ByteArrayOutputStream out;

    public h0_2(ByteArrayOutputStream out) {
        this.out = out;
    }

    /** A length-delimited field. */
    public void c(int fieldNumber, g0_2 bytes) {
        i(fieldNumber, 2);
        k(bytes.a.length);
        this.out.write(bytes.a, 0, bytes.a.length);
    }

    /** An int32 field; a negative value takes ten bytes. */
    public void d(int fieldNumber, int value) {
        i(fieldNumber, 0);
        if (value >= 0) {
            k(value);
        } else {
            m(value);
        }
    }

    /** A fixed64 field, little-endian. */
    public void f(int fieldNumber, long value) {
        i(fieldNumber, 1);
        for (int shift = 0; shift < 64; shift += 8) {
            this.out.write((int) (value >>> shift));
        }
    }

    /** A tag. */
    public void i(int fieldNumber, int wireType) {
        k(fieldNumber << 3 | wireType);
    }

    /** A uint32 field. */
    public void j(int fieldNumber, int value) {
        i(fieldNumber, 0);
        k(value);
    }

    /** A varint of the value taken as unsigned 32 bits. */
    public void k(int value) {
        m(value & 0xFFFFFFFFL);
    }

    /** A uint64 field. */
    public void l(int fieldNumber, long value) {
        i(fieldNumber, 0);
        m(value);
    }

    /** A varint of the value taken as unsigned 64 bits. */
    public void m(long value) {
        while ((value & ~0x7FL) != 0) {
            this.out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.out.write((int) value);
    }
}
