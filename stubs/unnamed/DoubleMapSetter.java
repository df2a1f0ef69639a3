package unnamed;

import com.naver.maps.map.NaverMap;
import kotlin.Unit;

/**
 * Stand-in for naver-map-compose's MapUpdater setters of the map's properties, a second merged
 * class beside MapSettingsSetter; the kind picks the property. The stand-in map draws with the
 * zoom limits, the content padding and the background colour; the rest it does not show.
 */
public final class DoubleMapSetter implements BinaryOperation {
    public final NaverMap map;
    public final byte kind;

    public DoubleMapSetter(NaverMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        MapBinding binding = (MapBinding) node;
        switch (kind) {
            case 4:
                map.backgroundColor = ColorConversions.toArgb(((LongValue) value).value);
                map.view.invalidate();
                break;
            case 9:
                map.minZoom = (Double) value;
                break;
            case 10:
                map.maxZoom = (Double) value;
                break;
            case 12: {
                Padding padding = (Padding) value;
                Density density = binding.density;
                map.contentPadding = new int[] {density.toPx(padding.left(binding.layoutDirection)), density.toPx(padding.top()),
                        density.toPx(padding.right(binding.layoutDirection)), density.toPx(padding.bottom())};
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
