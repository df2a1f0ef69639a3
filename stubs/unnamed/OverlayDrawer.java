package unnamed;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.OverlayImage;
import kotlin.Unit;

/**
 * Stand-in for naver-map-compose's Marker composable: emits a marker node made by
 * MarkerOverlayFactory and keeps its position, look and tap handler up to date; MapOverlayRenderer
 * is its restart block. Every argument is taken as given (the callers pass them all).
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
            byte zIndex, int globalZIndex, ComposableFunction onClick,
            Composer composer, int changed, int changed1, int changed2, int changed3, int changed4) {
        composer.startRestartGroup(-1366146484);
        MapHolder holder = (MapHolder) composer.applier;
        Density density = (Density) composer.consume(CompositionLocals.LOCAL_DENSITY);
        CaptionAlignSource[] aligns = alignments != null ? alignments : new CaptionAlignSource[] {new CaptionAlignSource(CaptionAlign.Bottom)};
        MarkerOverlayFactory factory = new MarkerOverlayFactory(holder, position, density, onClick, icon, tint, anchor, captionText,
                captionTextSize, captionColor, captionHaloColor, captionMinZoom, captionMaxZoom, subCaptionTextSize, subCaptionColor,
                subCaptionHaloColor, subCaptionMaxZoom, aligns, alpha, angle, flat, visible, minZoomInclusive, maxZoom, maxZoomInclusive,
                zIndex, globalZIndex, width, height);
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 0), composer, position.source.getValue());
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 1), composer, icon);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 2), composer, captionText);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 3), composer, alpha);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 4), composer, angle);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 5), composer, visible);
        MapNodeBinder.setUpdate(new MarkerSetter((byte) 6), composer, globalZIndex);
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
