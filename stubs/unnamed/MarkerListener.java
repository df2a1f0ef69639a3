package unnamed;

import com.naver.maps.map.overlay.Overlay;

/** Stand-in for naver-map-compose's overlay tap listeners: hand a tap to the tap handler of the map node that holds the overlay. */
public final class MarkerListener implements Overlay.OnClickListener {
    public final MapHolder holder;
    public final Overlay overlay;
    /** 3 for a marker, 5 for a line or path. */
    public final byte kind;

    public MarkerListener(MapHolder holder, Overlay overlay, byte kind) {
        this.holder = holder;
        this.overlay = overlay;
        this.kind = kind;
    }

    @Override
    public boolean onClick(Overlay tapped) {
        for (MapNode node : holder.nodes) {
            ComposableFunction onClick = null;
            if (kind == 3 && node instanceof MarkerHolder && ((MarkerHolder) node).marker == tapped) {
                onClick = ((MarkerHolder) node).onClick;
            } else if (kind == 3 && node instanceof MapHandle && ((MapHandle) node).getMarker() == tapped) {
                onClick = ((MapHandle) node).onClick;
            } else if (kind == 5 && node instanceof OverlayHandle && ((OverlayHandle) node).overlay == tapped) {
                onClick = ((OverlayHandle) node).onClick;
            } else if (kind == 5 && node instanceof OverlayHolder && ((OverlayHolder) node).overlay == tapped) {
                onClick = ((OverlayHolder) node).callback;
            }
            if (onClick != null) {
                return (Boolean) onClick.invoke(tapped);
            }
        }
        return false;
    }
}
