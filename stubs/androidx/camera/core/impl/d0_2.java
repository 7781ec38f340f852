// Stand-in for androidx.camera.core: only the members this project calls.
package androidx.camera.core.impl;

/** A quirk of a device. */
public interface d0_2 {
}
