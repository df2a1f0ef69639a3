package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' internal map-click binder stub, which hands the map's clicks to a listener. */
public final class OnMapClickListenerStub extends Binder implements IInterface {
    public final GoogleMap map;
    public final OnMapClickListener listener;

    public OnMapClickListenerStub(GoogleMap map, OnMapClickListener listener) {
        this.map = map;
        this.listener = listener;
    }

    /** A click on the map at point. */
    public void onMapClick(LatLng point) {
        listener.onMapClick(point);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
