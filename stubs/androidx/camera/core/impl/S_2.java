// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** Hears that a reader has an image ready. */
public interface S_2 {
    void b(T reader);
}
