// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** A config of options; M is the empty one. */
public final class b0_2 implements H_2 {
    public static final b0_2 M = new b0_2();
}
