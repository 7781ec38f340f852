/*
 * Client whose q() wraps the stored binder in a ModuleServiceProxy, building a new proxy on every
 * call.
 */
package modules;

/** The client of the module install service behind the binder. */
public class ModuleServiceClient extends com.google.android.gms.common.internal.a_2 {
    private final android.os.IBinder remote;

    public ModuleServiceClient(android.os.IBinder remote) {
        this.remote = remote;
    }

    @Override
    public Object q() {
        return new ModuleServiceProxy(this.remote);
    }
}
