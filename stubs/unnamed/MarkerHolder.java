package unnamed;

import com.naver.maps.map.overlay.Marker;

/** Stand-in for naver-map-compose's MarkerNode: a marker on the map, with its state, density and tap handler. */
public final class MarkerHolder implements MapNode {
    public final Marker marker;
    public final MarkerPosition position;
    public Density density;
    /** Told of a tap on the marker; gives true when it took the tap. */
    public ComposableFunction onClick;

    public MarkerHolder(Marker marker, MarkerPosition position, Density density, ComposableFunction onClick) {
        this.marker = marker;
        this.position = position;
        this.density = density;
        this.onClick = onClick;
    }

    @Override
    public void onRemoved() {
        marker.j(null);
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onCleared() {
        marker.j(null);
    }
}
