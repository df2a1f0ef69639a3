/*
 * Builds a map Marker from a fixed set of display settings when invoked. It then wraps the marker,
 * its position, the density and the parent in a MarkerHolder. The constructor only stores the
 * settings, and all work happens in invoke. invoke reads the holder's map at call time, so it
 * yields null until a map is present. Sizes go through the Density's toPx, and colors through
 * ColorConversions.toArgb. The packed anchor is split into two floats before it reaches the
 * marker.
 */
package unnamed;

import android.graphics.PointF;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;

import java.util.ArrayList;
import java.util.Arrays;

public final class MarkerOverlayFactory implements Callback {
    public final MapHolder mapHolder;
    public final MarkerPosition position;
    public final Density density;
    public final ComposableFunction overlayParent;
    public final OverlayImage icon;
    /**
     * A packed color value, turned into an ARGB int by ColorConversions.toArgb in invoke, as are
     * the other color fields.
     */
    public final long iconTintColor;
    /**
     * Two floats packed into one long: the x value's bits sit in the high 32 bits and the y
     * value's bits in the low 32.
     */
    public final long anchor;
    /**
     * May be null; invoke then gives the marker an empty caption.
     */
    public final String captionText;
    public final long captionTextSize;
    public final long captionColor;
    public final long captionHaloColor;
    public final double captionMinZoom;
    public final double captionMaxZoom;
    public final long subCaptionTextSize;
    public final long subCaptionColor;
    public final long subCaptionHaloColor;
    public final double subCaptionMaxZoom;
    /**
     * Each source contributes its align field, in array order. The array must be non-null, since
     * invoke reads its length without a check.
     */
    public final CaptionAlignSource[] captionAligns;
    public final float alpha;
    public final float angle;
    public final boolean flat;
    public final boolean visible;
    public final boolean minZoomInclusive;
    public final double maxZoom;
    public final boolean maxZoomInclusive;
    public final int zIndex;
    public final int globalZIndex;
    /**
     * Width and height are in the units Density.toPx takes, and are converted to pixels in invoke.
     */
    public final float width;
    public final float height;

    public MarkerOverlayFactory(MapHolder mapHolder, MarkerPosition position, Density density, ComposableFunction overlayParent, OverlayImage icon, long iconTintColor, long anchor, String captionText, long captionTextSize, long captionColor, long captionHaloColor, double captionMinZoom, double captionMaxZoom, long subCaptionTextSize, long subCaptionColor, long subCaptionHaloColor, double subCaptionMaxZoom, CaptionAlignSource[] captionAligns, float alpha, float angle, boolean flat, boolean visible, boolean minZoomInclusive, double maxZoom, boolean maxZoomInclusive, int zIndex, int globalZIndex, float width, float height) {
        this.mapHolder = mapHolder;
        this.position = position;
        this.density = density;
        this.overlayParent = overlayParent;
        this.icon = icon;
        this.iconTintColor = iconTintColor;
        this.anchor = anchor;
        this.captionText = captionText;
        this.captionTextSize = captionTextSize;
        this.captionColor = captionColor;
        this.captionHaloColor = captionHaloColor;
        this.captionMinZoom = captionMinZoom;
        this.captionMaxZoom = captionMaxZoom;
        this.subCaptionTextSize = subCaptionTextSize;
        this.subCaptionColor = subCaptionColor;
        this.subCaptionHaloColor = subCaptionHaloColor;
        this.subCaptionMaxZoom = subCaptionMaxZoom;
        this.captionAligns = captionAligns;
        this.alpha = alpha;
        this.angle = angle;
        this.flat = flat;
        this.visible = visible;
        this.minZoomInclusive = minZoomInclusive;
        this.maxZoom = maxZoom;
        this.maxZoomInclusive = maxZoomInclusive;
        this.zIndex = zIndex;
        this.globalZIndex = globalZIndex;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke() {
        MapHolder mapHolder = this.mapHolder;
        // Without a holder or map, nothing is created: warn fails.
        if (mapHolder == null || mapHolder.map == null) {
            StateErrorsAndAlignment.warn("Error adding Marker");
            return null;
        }
        NaverMap map = mapHolder.map;
        Marker marker = new Marker();
        marker.e = Marker.g;
        marker.setIcon(Marker.f);
        MarkerPosition markerPosition = this.position;
        // Takes the source's current value once, at creation time.
        marker.setPosition(markerPosition.source.getValue());
        marker.setIcon(this.icon);
        marker.setIconTintColor(ColorConversions.toArgb(this.iconTintColor));
        Density density = this.density;
        marker.setWidth(density.toPx(this.width));
        marker.setHeight(density.toPx(this.height));
        long packedAnchor = this.anchor;
        // Example: 0.5f has bits 0x3F000000 and 1.0f has bits 0x3F800000, so the packed value
        // 0x3F0000003F800000 gives the anchor (0.5, 1.0).
        marker.setAnchor(new PointF(Float.intBitsToFloat((int) (packedAnchor >> 32)), Float.intBitsToFloat((int) (packedAnchor & 4294967295L))));
        String str = this.captionText;
        marker.setCaptionText(str == null ? "" : str);
        marker.setCaptionTextSize(TextSizes.toFloat(this.captionTextSize));
        marker.setCaptionColor(ColorConversions.toArgb(this.captionColor));
        marker.setCaptionHaloColor(ColorConversions.toArgb(this.captionHaloColor));
        // Both requested widths and the caption offset are zero passed through density.toPx, so
        // none of them come from the factory's fields.
        marker.setCaptionRequestedWidth(density.toPx(0.0f));
        marker.setCaptionMinZoom(this.captionMinZoom);
        marker.setCaptionMaxZoom(this.captionMaxZoom);
        // The sub-caption text is always empty and its min zoom is fixed at 0. Only its style and
        // max zoom come from the factory.
        marker.setSubCaptionText("");
        marker.setSubCaptionTextSize(TextSizes.toFloat(this.subCaptionTextSize));
        marker.setSubCaptionColor(ColorConversions.toArgb(this.subCaptionColor));
        marker.setSubCaptionHaloColor(ColorConversions.toArgb(this.subCaptionHaloColor));
        marker.setSubCaptionRequestedWidth(density.toPx(0.0f));
        marker.setSubCaptionMinZoom(0.0d);
        marker.setSubCaptionMaxZoom(this.subCaptionMaxZoom);
        CaptionAlignSource[] captionAlignSourceArr = this.captionAligns;
        // An empty source array yields an empty align array.
        ArrayList arrayList = new ArrayList<>(captionAlignSourceArr.length);
        for (CaptionAlignSource captionAlignSource : captionAlignSourceArr) {
            arrayList.add(captionAlignSource.align);
        }
        CaptionAlign[] captionAlignArr = (CaptionAlign[]) arrayList.toArray(new CaptionAlign[0]);
        marker.setCaptionAligns(Arrays.copyOf(captionAlignArr, captionAlignArr.length));
        marker.setCaptionOffset(density.toPx(0.0f));
        marker.setAlpha(this.alpha);
        marker.setAngle(this.angle);
        marker.setFlat(this.flat);
        // Collision hiding, forced display, perspective and the tag are set to fixed values rather
        // than taken from the factory.
        marker.setHideCollidedSymbols(false);
        marker.setHideCollidedMarkers(false);
        marker.setHideCollidedCaptions(false);
        marker.setForceShowIcon(false);
        marker.setForceShowCaption(false);
        marker.setIconPerspectiveEnabled(false);
        marker.setCaptionPerspectiveEnabled(false);
        marker.setTag(null);
        marker.setVisible(this.visible);
        // The marker's min zoom is fixed at 0; only its inclusivity flag comes from the factory.
        marker.setMinZoom(0.0d);
        marker.setMinZoomInclusive(this.minZoomInclusive);
        marker.setMaxZoom(this.maxZoom);
        marker.setMaxZoomInclusive(this.maxZoomInclusive);
        marker.setZIndex(this.zIndex);
        marker.setGlobalZIndex(this.globalZIndex);
        // This call and the listener call come only after every property has been set.
        marker.j(map);
        marker.k(new MarkerListener(mapHolder, marker, (byte) 3));
        // The holder keeps the MarkerPosition object itself, not just the value read above.
        return new MarkerHolder(marker, markerPosition, density, this.overlayParent);
    }
}
