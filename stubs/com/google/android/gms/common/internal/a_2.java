// Stand-in for play-services-base: only the members this project calls.
package com.google.android.gms.common.internal;

/** A client of a Play service; q() gives the service's interface over its binder. */
public abstract class a_2 {
    public abstract Object q();
}
