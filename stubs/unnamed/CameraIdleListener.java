package unnamed;

import com.naver.maps.map.NaverMap;

/** Stand-in for naver-map-compose's camera-idle listener of a map's properties node: the camera state takes the rested camera. */
public final class CameraIdleListener implements NaverMap.OnCameraIdleListener {
    public final MapBinding node;

    public CameraIdleListener(MapBinding node) {
        this.node = node;
    }

    @Override
    public void onCameraIdle() {
        node.mapConfig.position = node.map.camera;
        node.mapConfig.isMoving = false;
    }
}
