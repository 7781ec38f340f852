// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** A config. */
public interface H_2 {
}
