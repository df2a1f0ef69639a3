/*
 * Wraps the setOnMapClickListener call as a function object shared through
 * SET_ON_MAP_CLICK_LISTENER. invoke casts its two arguments, null-checks the map and obtains a
 * parcel from googleMap.delegate. It writes the listener, or null, into that parcel as a strong
 * interface and transacts it. A RemoteException is handed to RuntimeRemoteExceptions.rethrow, and
 * a completed call returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import kotlin.Unit;

/**
 * Arity-2 function reference to GoogleMap.setOnMapClickListener, taking the map and then the listener.
 */
public final class SetOnMapClickListenerFunction extends FunctionReferenceBase implements TwoArgFunction {
    /**
     * The descriptor string is a JVM method signature with one GoogleMap$OnMapClickListener
     * parameter and a void return.
     */
    public static final SetOnMapClickListenerFunction SET_ON_MAP_CLICK_LISTENER =
            new SetOnMapClickListenerFunction(2, GoogleMap.class,
                    "setOnMapClickListener",
                    "setOnMapClickListener(Lcom/google/android/gms/maps/GoogleMap$OnMapClickListener;)V",
                    0);

    public SetOnMapClickListenerFunction(int arity, Class owner, String name, String descriptor, int flags) {
        super(arity, owner, name, descriptor, flags);
    }

    @Override
    public final Object invoke(Object map, Object listener) {
        GoogleMap googleMap = (GoogleMap) map;
        OnMapClickListener onMapClickListener = (OnMapClickListener) listener;
        // getClass() throws for a null map before any parcel is obtained.
        googleMap.getClass();
        try {
            // Keeps the checked RemoteException catchable.
            if (false) {
                throw (RemoteException) null;
            }
            OnMapClickListenerStub it;
            // A null listener writes a null object; otherwise a OnMapClickListenerStub wrapper is written. Both
            // branches send the parcel with code 28.
            if (onMapClickListener == null) {
                it = null;
                Parcel parcel = googleMap.delegate.obtainParcel();
                ParcelUtils.writeStrongInterface(parcel, it);
                googleMap.delegate.transact(parcel, 28);
            } else {
                it = new OnMapClickListenerStub(googleMap, onMapClickListener);
                Parcel parcel = googleMap.delegate.obtainParcel();
                ParcelUtils.writeStrongInterface(parcel, it);
                googleMap.delegate.transact(parcel, 28);
            }
        } catch (RemoteException e) {
            RuntimeRemoteExceptions.rethrow(e);
            // This return is reached only if rethrow returns normally.
            return null;
        }

        return Unit.INSTANCE;
    }
}
