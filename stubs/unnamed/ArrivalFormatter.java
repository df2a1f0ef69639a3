package unnamed;

import com.kakao.vectormap.LatLng;

/** Stand-in for a grab-bag of helpers the shrinker gathered (each member says which). */
public final class ArrivalFormatter {
    /** The app's point as a Kakao Maps LatLng. */
    public static LatLng toLatLng(GeoPoint point) {
        return LatLng.from(point.latitude, point.longitude);
    }

    private ArrivalFormatter() {
    }
}
