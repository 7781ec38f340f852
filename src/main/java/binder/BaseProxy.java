/*
 * Sends one-way binder transactions to a remote object and keeps that object's interface
 * descriptor.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The caller's side of a remote service interface. */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /** Sends the parcel one-way and recycles it. */
    public void sendTransaction(Parcel data, int code) throws RemoteException {
        // FLAG_ONEWAY means there is no reply parcel and no wait for the remote side. Recycling in
        // finally returns the parcel even when transact throws, so callers must not touch it
        // afterwards.
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
