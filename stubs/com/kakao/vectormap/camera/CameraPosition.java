package com.kakao.vectormap.camera;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao Maps SDK's CameraPosition: where the camera looks, and its zoom level. */
public final class CameraPosition {
    private final LatLng position;
    private final int zoomLevel;

    public CameraPosition(LatLng position, int zoomLevel) {
        this.position = position;
        this.zoomLevel = zoomLevel;
    }

    public LatLng getPosition() {
        return position;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }
}
