/*
 * Parcelable that carries one int, the telemetry config version. It writes only that int, so a
 * reader must read exactly one int back.
 */
package platform;

import android.os.Parcel;
import android.os.Parcelable;

/** Telemetry for the service: the version of its telemetry config. */
public final class TelemetryRecord implements Parcelable {
    public final int version;

    public TelemetryRecord(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.version);
    }
}
