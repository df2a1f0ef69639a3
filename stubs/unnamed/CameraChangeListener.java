package unnamed;

import com.naver.maps.map.NaverMap;

/** Stand-in for naver-map-compose's camera-change listener of a map's properties node: the camera state follows the moving camera. */
public final class CameraChangeListener implements NaverMap.OnCameraChangeListener {
    public final MapConfig state;
    public final MapBinding node;

    public CameraChangeListener(MapConfig state, MapBinding node) {
        this.state = state;
        this.node = node;
    }

    @Override
    public void onCameraChange(int reason, boolean animated) {
        state.position = node.map.camera;
        state.isMoving = true;
    }
}
