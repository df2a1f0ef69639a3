package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import kotlin.Unit;

/**
 * Arity-2 function reference to y91.setOnMapClickListener, taking the map and then the listener.
 */
public final class SetOnMapClickListenerFunction extends x71 implements m71 {
    public static final SetOnMapClickListenerFunction SET_ON_MAP_CLICK_LISTENER =
            new SetOnMapClickListenerFunction(2, y91.class,
                    "setOnMapClickListener",
                    "setOnMapClickListener(Lcom/google/android/gms/maps/GoogleMap$OnMapClickListener;)V",
                    0);

    public SetOnMapClickListenerFunction(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override
    public final Object m(Object map, Object listener) {
        y91 googleMap = (y91) map;
        q52 onMapClickListener = (q52) listener;
        googleMap.getClass();
        try {
            // Keeps the checked RemoteException catchable.
            if (false) {
                throw (RemoteException) null;
            }
            cs4 it;
            // A null listener writes a null object; otherwise a cs4 wrapper is written. Both
            // branches send the parcel with code 28.
            if (onMapClickListener == null) {
                it = null;
                Parcel parcel = googleMap.a.d();
                kt4.d(parcel, it);
                googleMap.a.e(parcel, 28);
            } else {
                it = new cs4(googleMap, onMapClickListener);
                Parcel parcel = googleMap.a.d();
                kt4.d(parcel, it);
                googleMap.a.e(parcel, 28);
            }
        } catch (RemoteException e) {
            eb4.m(e);
            return null;
        }

        return Unit.INSTANCE;
    }
}
