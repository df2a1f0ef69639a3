package unnamed;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for Google Play services' parcel helpers under the shrinker's name. */
public final class kt4 {
    /** Writes a binder interface, or null, to parcel. */
    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    private kt4() {
    }
}
