package unnamed;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.OverlayImage;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;

/**
 * Stand-in for naver-map-compose's Marker composable: emits a marker node made by
 * MarkerOverlayFactory and keeps its position, look and tap handler up to date; MapOverlayRenderer
 * is its restart block. changed3 and changed4 are the default masks, one bit a parameter of the
 * library's full list (41 parameters, of which the shrinker kept these 27); a set bit takes the
 * library's default in place of the argument.
 */
public final class OverlayDrawer {
    /** Sets one value on a MarkerHolder's marker; the kind picks which. */
    static final class MarkerSetter implements BinaryOperation {
        final byte kind;

        MarkerSetter(byte kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object node, Object value) {
            MarkerHolder holder = (MarkerHolder) node;
            switch (kind) {
                case 0:
                    holder.marker.setPosition((LatLng) value);
                    break;
                case 1:
                    holder.marker.setIcon((OverlayImage) value);
                    break;
                case 2:
                    holder.marker.setCaptionText(value == null ? "" : (String) value);
                    break;
                case 3:
                    holder.marker.setAlpha((Float) value);
                    break;
                case 4:
                    holder.marker.setAngle((Float) value);
                    break;
                case 5:
                    holder.marker.setVisible((Boolean) value);
                    break;
                case 6:
                    holder.marker.setGlobalZIndex((Integer) value);
                    break;
                default:
                    holder.onClick = (ComposableFunction) value;
                    break;
            }
            return Unit.INSTANCE;
        }
    }

    /** Composes a marker at position; onClick (may be null) is told of taps. */
    public static void draw(MarkerPosition position, OverlayImage icon, long tint, float width, float height, long anchor, String captionText,
            long captionTextSize, long captionColor, long captionHaloColor, double captionMinZoom, double captionMaxZoom,
            long subCaptionTextSize, long subCaptionColor, long subCaptionHaloColor, double subCaptionMaxZoom, CaptionAlignSource[] alignments,
            float alpha, float angle, boolean flat, boolean visible, boolean minZoomInclusive, double maxZoom, boolean maxZoomInclusive,
            int zIndex, int globalZIndex, ComposableFunction onClick,
            Composer composer, int changed, int changed1, int changed2, int changed3, int changed4) {
        composer.startRestartGroup(-1366146484);
        long defaults = (changed3 & 0x7FFFFFFFL) | ((long) changed4 << 31);
        long sp12 = TextUnitKt.pack(0x100000000L, 12.0F);
        long black = 0xFF000000L << 32;
        long white = 0xFFFFFFFFL << 32;
        tint = (defaults & 1L << 2) != 0 ? 0L : tint;
        anchor = (defaults & 1L << 5) != 0 ? (long) Float.floatToRawIntBits(0.5F) << 32 | Float.floatToRawIntBits(1.0F) : anchor;
        captionTextSize = (defaults & 1L << 7) != 0 ? sp12 : captionTextSize;
        captionColor = (defaults & 1L << 8) != 0 ? black : captionColor;
        captionHaloColor = (defaults & 1L << 9) != 0 ? white : captionHaloColor;
        captionMinZoom = (defaults & 1L << 11) != 0 ? 0.0 : captionMinZoom;
        captionMaxZoom = (defaults & 1L << 12) != 0 ? 21.0 : captionMaxZoom;
        subCaptionTextSize = (defaults & 1L << 14) != 0 ? sp12 : subCaptionTextSize;
        subCaptionColor = (defaults & 1L << 15) != 0 ? black : subCaptionColor;
        subCaptionHaloColor = (defaults & 1L << 16) != 0 ? white : subCaptionHaloColor;
        subCaptionMaxZoom = (defaults & 1L << 19) != 0 ? 21.0 : subCaptionMaxZoom;
        alpha = (defaults & 1L << 22) != 0 ? 1.0F : alpha;
        angle = (defaults & 1L << 23) != 0 ? 0.0F : angle;
        flat = (defaults & 1L << 24) != 0 ? false : flat;
        visible = (defaults & 1L << 33) != 0 || visible;
        minZoomInclusive = (defaults & 1L << 35) != 0 || minZoomInclusive;
        maxZoom = (defaults & 1L << 36) != 0 ? 21.0 : maxZoom;
        maxZoomInclusive = (defaults & 1L << 37) != 0 || maxZoomInclusive;
        int shownZIndex = (defaults & 1L << 38) != 0 ? 0 : zIndex;
        int shownGlobalZIndex = (defaults & 1L << 39) != 0 ? 200000 : globalZIndex;
        MapHolder holder = (MapHolder) composer.applier;
        Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
        CaptionAlignSource[] aligns = alignments != null ? alignments : new CaptionAlignSource[] {new CaptionAlignSource(CaptionAlign.Bottom)};
        MarkerOverlayFactory factory = new MarkerOverlayFactory(holder, position, density, onClick, icon, tint, anchor, captionText,
                captionTextSize, captionColor, captionHaloColor, captionMinZoom, captionMaxZoom, subCaptionTextSize, subCaptionColor,
                subCaptionHaloColor, subCaptionMaxZoom, aligns, alpha, angle, flat, visible, minZoomInclusive, maxZoom, maxZoomInclusive,
                shownZIndex, shownGlobalZIndex, width, height);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // Only position, icon, caption text, alpha, angle, visibility, global z-index and onClick
        // are pushed to an existing marker when they change. The other arguments, such as tint,
        // anchor, size, caption styling, zoom range and zIndex, are passed only to the factory and
        // the restart block. naver-map-compose's Marker updates each of them.
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 0), composer, position.source.getValue());
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 1), composer, icon);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 2), composer, captionText);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 3), composer, alpha);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 4), composer, angle);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 5), composer, visible);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 6), composer, shownGlobalZIndex);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 7), composer, onClick);
        composer.endGroup(true);
        composer.endRestartGroup().block = new MapOverlayRenderer(position, icon, tint, width, height, anchor, captionText, captionTextSize,
                captionColor, captionHaloColor, captionMinZoom, captionMaxZoom, subCaptionTextSize, subCaptionColor, subCaptionHaloColor,
                subCaptionMaxZoom, alignments, alpha, angle, flat, visible, minZoomInclusive, maxZoom, maxZoomInclusive, zIndex, globalZIndex,
                onClick, changed, changed1, changed2, changed3, changed4);
    }

    private OverlayDrawer() {
    }
}
