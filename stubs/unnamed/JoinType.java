package unnamed;

import com.naver.maps.map.overlay.PolylineOverlay;

/** Stand-in for naver-map-compose's LineJoin, holding the SDK's. */
public enum JoinType {
    Bevel(PolylineOverlay.LineJoin.Bevel), Miter(PolylineOverlay.LineJoin.Miter), Round(PolylineOverlay.LineJoin.Round);

    public final PolylineOverlay.LineJoin value;

    JoinType(PolylineOverlay.LineJoin value) {
        this.value = value;
    }
}
