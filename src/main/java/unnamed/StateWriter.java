package unnamed;

import kotlin.Unit;

/**
 * Moves a marker state to an app point: kind 13 a Google marker's, 26 a NAVER marker's. These are
 * DispatchFunction's kinds 13 and 26 under another name, to be joined when DispatchFunction builds.
 */
public final class StateWriter implements ComposableFunction {
    public final Object state;
    public final byte kind;

    public StateWriter(Object state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object point) {
        GeoPoint target = (GeoPoint) point;
        if (kind == 13) {
            ((GoogleMarkerState) state).position.setValue(new com.google.android.gms.maps.model.LatLng(target.latitude, target.longitude));
        } else {
            ((MarkerPosition) state).source.setValue(MarkerSupport.toNaverLatLng(target));
        }
        return Unit.INSTANCE;
    }
}
