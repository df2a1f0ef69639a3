package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps' GoogleMap.OnMapClickListener under the shrinker's name. */
public interface OnMapClickListener {
    void onMapClick(LatLng point);
}
