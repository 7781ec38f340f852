// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** State guarded by the lock a. */
public class d_2 {
    public final Object a;

    public d_2(Object lock) {
        this.a = lock;
    }
}
