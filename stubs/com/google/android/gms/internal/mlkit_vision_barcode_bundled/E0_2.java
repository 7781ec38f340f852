// Stand-in for the protobuf runtime inside ML Kit barcode scanning: only the members this project calls.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class E0_2 {
    public static final java.nio.charset.Charset a = java.nio.charset.StandardCharsets.UTF_8;
}
