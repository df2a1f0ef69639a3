package unnamed;

import com.naver.maps.map.overlay.PathOverlay;

/** Stand-in for naver-map-compose's PathOverlayNode: a route path on the map, with its tap handler and density. */
public final class OverlayHolder implements MapNode {
    public final PathOverlay overlay;
    /** Told of a tap on the path; gives true when it took the tap. */
    public ComposableFunction callback;
    public Density density;

    public OverlayHolder(PathOverlay overlay, ComposableFunction callback, Density density) {
        this.overlay = overlay;
        this.callback = callback;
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
