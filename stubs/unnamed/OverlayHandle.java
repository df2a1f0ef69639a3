package unnamed;

import com.naver.maps.map.overlay.PolylineOverlay;

/** Stand-in for naver-map-compose's PolylineOverlayNode: a line on the map, with its tap handler and density. */
public final class OverlayHandle implements MapNode {
    public final PolylineOverlay overlay;
    /** Told of a tap on the line; gives true when it took the tap. */
    public ComposableFunction onClick;
    public Density density;

    public OverlayHandle(PolylineOverlay overlay, ComposableFunction onClick, Density density) {
        this.overlay = overlay;
        this.onClick = onClick;
        this.density = density;
    }

    @Override
    public void onRemoved() {
        overlay.j(null);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onCleared() {
        overlay.j(null);
    }
}
