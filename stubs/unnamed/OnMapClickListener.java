package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' GoogleMap.OnMapClickListener. */
public interface OnMapClickListener {
    void onMapClick(LatLng point);
}
