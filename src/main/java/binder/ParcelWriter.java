package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Static helpers that write a nullable Parcelable or a binder into a Parcel.
 */
public final class ParcelWriter {
    /** Writes whether there is a value, then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        // A null value becomes a single 0; otherwise a 1 comes before the value, so the reader
        // must read this int first.
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
