package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import com.naver.maps.map.NaverMap;

/** Stand-in for naver-map-compose's MapUpdater node factory: makes the node that binds the camera state to the map. */
public final class MapPropertyUpdate implements Callback {
    public final NaverMap map;
    public final MapConfig mapConfig;
    public final Density density;
    public final LayoutDirection layoutDirection;

    /** The byte is the merged lambda class's kind; only the node factory (1) is made here. */
    public MapPropertyUpdate(NaverMap map, MapConfig mapConfig, Density density, LayoutDirection layoutDirection, byte kind) {
        this.map = map;
        this.mapConfig = mapConfig;
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public Object invoke() {
        return new MapBinding(map, mapConfig, density, layoutDirection);
    }
}
