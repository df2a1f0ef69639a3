/*
 * Wraps PolylineOverlay's same-named LineCap per constant.
 */
package unnamed;

import com.naver.maps.map.overlay.PolylineOverlay;

/** Stand-in for naver-map-compose's LineCap, holding the SDK's. */
public enum CapType {
    Butt(PolylineOverlay.LineCap.Butt), Round(PolylineOverlay.LineCap.Round), Square(PolylineOverlay.LineCap.Square);

    public final PolylineOverlay.LineCap value;

    CapType(PolylineOverlay.LineCap value) {
        this.value = value;
    }
}
