/*
 * Captures a full set of polyline settings and, when invoked, builds a PolylineOverlay from them
 * on the holder's current NaverMap. Width and dash pattern are converted to pixels with density,
 * and the packed color to ARGB. The overlay is then attached and given a listener tied to the
 * holder, and an OverlayHandle wrapping it with info and density is returned. With no map yet, an
 * error is reported and null is returned.
 */
package unnamed;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class PolylineOverlayFactory implements Callback {
    public final MapHolder holder;
    public final ComposableFunction info;
    public final Density density;
    public final ArrayList coords;
    /**
     * Packed color value, converted by ColorConversions.toArgb before it reaches the overlay.
     */
    public final long color;
    public final FloatValue[] pattern;
    public final CapType capType;
    public final JoinType joinType;
    public final boolean visible;
    public final boolean minZoomInclusive;
    public final double maxZoom;
    public final boolean maxZoomInclusive;
    public final int globalZIndex;
    /**
     * Line width, converted to pixels by density.toPx when the overlay is built.
     */
    public final float width;

    public PolylineOverlayFactory(MapHolder holder, ComposableFunction info, Density density, java.util.ArrayList coords, long color, FloatValue[] pattern, CapType capType, JoinType joinType, boolean visible, boolean minZoomInclusive, double maxZoom, boolean maxZoomInclusive, int globalZIndex, float width) {
        this.holder = holder;
        this.info = info;
        this.density = density;
        this.coords = coords;
        this.color = color;
        this.pattern = pattern;
        this.capType = capType;
        this.joinType = joinType;
        this.visible = visible;
        this.minZoomInclusive = minZoomInclusive;
        this.maxZoom = maxZoom;
        this.maxZoomInclusive = maxZoomInclusive;
        this.globalZIndex = globalZIndex;
        this.width = width;
    }

    /**
     * Fails when the map is not ready, so no overlay is created.
     */
    @Override
    public final Object invoke() {
        MapHolder holder = this.holder;
        NaverMap m = holder.map;
        if (m != null) {
            PolylineOverlay overlay = new PolylineOverlay();
            overlay.d = Collections.EMPTY_LIST;
            overlay.setCoords(this.coords);
            overlay.setWidth(this.density.toPx(this.width));
            overlay.setColor(ColorConversions.toArgb(this.color));
            int[] arr = LibraryHelpers.toPixelPattern(this.pattern, this.density);
            // Arrays.copyOf hands the overlay its own copy of the converted pattern array.
            overlay.setPattern(Arrays.copyOf(arr, arr.length));
            overlay.setCapType(this.capType.value);
            overlay.setJoinType(this.joinType.value);
            overlay.setTag(null);
            overlay.setVisible(this.visible);
            // Minimum zoom and local z-index are always fixed at 0. Only the inclusivity flags,
            // maximum zoom and global z-index come from the fields.
            overlay.setMinZoom(0.0);
            overlay.setMinZoomInclusive(this.minZoomInclusive);
            overlay.setMaxZoom(this.maxZoom);
            overlay.setMaxZoomInclusive(this.maxZoomInclusive);
            overlay.setZIndex(0);
            overlay.setGlobalZIndex(this.globalZIndex);
            overlay.j(m);
            overlay.k(new MarkerListener(holder, overlay, (byte) 5));
            return new OverlayHandle(overlay, this.info, this.density);
        } else {
            StateErrorsAndAlignment.error("Error adding PolylineOverlay");
            return null;
        }
    }
}
