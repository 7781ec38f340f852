/*
 * Parcelable request that names one module. It writes only the module name as a string, so a
 * reader reads one string back.
 */
package modules;

import android.os.Parcel;
import android.os.Parcelable;

/** A request to install an optional module, by name. */
public final class ModuleRequest implements Parcelable {
    public final String module;

    public ModuleRequest(String module) {
        this.module = module;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.module);
    }
}
