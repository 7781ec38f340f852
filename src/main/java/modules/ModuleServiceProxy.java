/*
 * Proxy for the module install service, tagged with that service's binder interface descriptor.
 */
package modules;

public class ModuleServiceProxy extends binder.BaseProxy {
    public ModuleServiceProxy(android.os.IBinder remote) {
        super(remote, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
    }
}
