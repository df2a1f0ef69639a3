package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' internal map-click binder stub, which hands the map's clicks to a listener. */
public final class cs4 extends Binder implements IInterface {
    public final y91 map;
    public final q52 listener;

    public cs4(y91 map, q52 listener) {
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
