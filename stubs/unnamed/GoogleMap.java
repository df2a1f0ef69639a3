package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for Google Maps' GoogleMap: its calls reach the map's
 * delegate as parcels, as in the SDK; the stand-in delegate keeps the map-click listener (call 28).
 */
public final class GoogleMap {
    public final Delegate delegate = new Delegate();

    /** The map's delegate: where the map's calls go. */
    public static final class Delegate {
        private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
        /** The map-click listener, or null. */
        public OnMapClickListenerStub clickListener;

        /** A parcel for a call. */
        public Parcel obtainParcel() {
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(DESCRIPTOR);
            return parcel;
        }

        /** Carries out call code with its parcel. */
        public void transact(Parcel parcel, int code) {
            parcel.setDataPosition(0);
            parcel.enforceInterface(DESCRIPTOR);
            if (code == 28) {
                IBinder binder = parcel.readStrongBinder();
                clickListener = (OnMapClickListenerStub) binder;
            }
            parcel.recycle();
        }
    }
}
