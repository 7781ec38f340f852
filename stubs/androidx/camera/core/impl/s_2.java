// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** Has a config. */
public interface s_2 {
    H_2 getConfig();
}
