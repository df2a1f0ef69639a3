/*
 * Ties a NaverMap to a MapConfig and to two listeners built for this binding. The constructor
 * null-checks its arguments and hands the map to mapConfig. onAttached adds cameraListener and
 * touchListener to map.e.c and map.e.b, and onRemoved removes them and sets the map in mapConfig
 * to null. onCleared only sets the map to null.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import com.naver.maps.map.NaverMap;

public final class MapBinding implements MapNode {
    public final NaverMap map;
    public final CameraIdleListener cameraListener;
    public final CameraChangeListener touchListener;
    public Density density;
    public LayoutDirection layoutDirection;
    public MapConfig mapConfig;

    public MapBinding(
            NaverMap map,
            MapConfig mapConfig,
            Density density,
            LayoutDirection layoutDirection
    ) {
        // Each getClass() call throws for a null argument before any field is set.
        map.getClass();
        mapConfig.getClass();
        density.getClass();
        layoutDirection.getClass();
        this.map = map;
        this.density = density;
        this.layoutDirection = layoutDirection;
        // mapConfig receives the map before touchListener is built from it.
        mapConfig.setMap(map);
        this.mapConfig = mapConfig;
        this.cameraListener = new CameraIdleListener(this);
        this.touchListener = new CameraChangeListener(mapConfig, this);
    }

    @Override
    public final void onRemoved() {
        NaverMap map = this.map;
        map.e.c.remove(cameraListener);
        map.e.b.remove(touchListener);
        mapConfig.setMap(null);
    }

    @Override
    public final void onAttached() {
        // Listeners are added only here, not in the constructor, so onAttached() must run before events
        // arrive.
        NaverMap map = this.map;
        map.e.c.add(cameraListener);
        map.e.b.add(touchListener);
    }

    @Override
    public final void onCleared() {
        mapConfig.setMap(null);
    }
}
