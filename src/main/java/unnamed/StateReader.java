package unnamed;

/** Reads a marker state's position as the app's point: kind 14 a Google marker's, 24 a NAVER marker's. */
public final class StateReader implements Callback {
    public final Object state;
    public final byte kind;

    public StateReader(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 14) {
            com.google.android.gms.maps.model.LatLng position = ((GoogleMarkerState) state).position.getValue();
            return new GeoPoint(position.latitude, position.longitude);
        }
        com.naver.maps.geometry.LatLng position = ((MarkerPosition) state).source.getValue();
        return new GeoPoint(position.latitude, position.longitude);
    }
}
