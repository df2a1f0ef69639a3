package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

/** Stand-in for naver-map-compose's MapUpdater blocks that set a value on the map's properties node. */
public final class MapPropertyKeys {
    public static final BinaryOperation<Object, Object, Object> DENSITY = (node, value) -> {
        ((MapBinding) node).density = (Density) value;
        return Unit.INSTANCE;
    };
    public static final BinaryOperation<Object, Object, Object> LAYOUT_DIRECTION = (node, value) -> {
        ((MapBinding) node).layoutDirection = (LayoutDirection) value;
        return Unit.INSTANCE;
    };
    /** Swapping the camera state unbinds the old one from the map and binds the new one to it. */
    public static final BinaryOperation<Object, Object, Object> MAP_CONFIG = (node, value) -> {
        MapBinding binding = (MapBinding) node;
        if (binding.mapConfig != value) {
            binding.mapConfig.setMap(null);
            binding.mapConfig = (MapConfig) value;
            binding.mapConfig.setMap(binding.map);
        }
        return Unit.INSTANCE;
    };

    private MapPropertyKeys() {
    }
}
