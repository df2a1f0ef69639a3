package unnamed;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.PathOverlay;
import java.util.List;
import kotlin.Unit;

/**
 * Stand-in for naver-map-compose's PathOverlay composable: emits a path node and keeps its points,
 * widths, colours and tap handler up to date. defaults is the default mask, one bit a parameter.
 */
public final class PathSupport {
    /** Composes a path through coords: a line width dp wide in color, with an outline outlineWidth dp wide on each side. */
    public static void outlinedPath(List coords, float width, float outlineWidth, long color, long outlineColor, long passedColor,
            long passedOutlineColor, float patternInterval, boolean visible, boolean minZoomInclusive, double maxZoom,
            boolean maxZoomInclusive, int globalZIndex, ComposableFunction onClick, Composer composer, int changed, int defaults) {
        MapHolder holder = (MapHolder) composer.applier;
        Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
        // passedColor, passedOutlineColor, patternInterval and the zoom arguments are never
        // applied. visible and globalZIndex reach only a newly created overlay and are not updated
        // later. naver-map-compose's PathOverlay applies and updates each of its parameters.
        boolean shown = (defaults & 1 << 8) != 0 || visible;
        int shownGlobalZIndex = (defaults & 1 << 12) != 0 ? -100000 : globalZIndex;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(() -> {
                PathOverlay overlay = new PathOverlay();
                overlay.setVisible(shown);
                overlay.setGlobalZIndex(shownGlobalZIndex);
                overlay.j(holder.map);
                overlay.k(new MarkerListener(holder, overlay, (byte) 5));
                return new OverlayHolder(overlay, onClick, density);
            });
        } else {
            composer.useNode();
        }
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).overlay.setCoords((List<LatLng>) value);
            return Unit.INSTANCE;
        }, composer, coords);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).overlay.setWidth(density.toPx((Float) value));
            return Unit.INSTANCE;
        }, composer, width);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).overlay.setOutlineWidth(density.toPx((Float) value));
            return Unit.INSTANCE;
        }, composer, outlineWidth);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).overlay.setColor(ColorConversions.toArgb((Long) value));
            return Unit.INSTANCE;
        }, composer, color);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).overlay.setOutlineColor(ColorConversions.toArgb((Long) value));
            return Unit.INSTANCE;
        }, composer, outlineColor);
        MapNodeBinder.setUpdate((node, value) -> {
            ((OverlayHolder) node).callback = (ComposableFunction) value;
            return Unit.INSTANCE;
        }, composer, onClick);
        composer.endGroup(true);
    }

    private PathSupport() {
    }
}
