package com.kakao.vectormap.camera;

import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao Maps SDK's CameraUpdateFactory. */
public final class CameraUpdateFactory {
    /** Centres the camera on point at zoom level. */
    public static CameraUpdate newCenterPosition(LatLng point, int zoom) {
        return new CameraUpdate() {
            @Override
            public void applyTo(KakaoMap map) {
                map.target = point;
                map.zoomLevel = zoom;
            }
        };
    }

    /** Centres the camera on the points' bounds at the highest zoom level that shows them all, padding pixels in from each edge. */
    public static CameraUpdate fitMapPoints(LatLng[] points, int padding) {
        return new CameraUpdate() {
            @Override
            public void applyTo(KakaoMap map) {
                double south = 90, north = -90, west = 180, east = -180;
                for (LatLng point : points) {
                    south = Math.min(south, point.latitude);
                    north = Math.max(north, point.latitude);
                    west = Math.min(west, point.longitude);
                    east = Math.max(east, point.longitude);
                }
                int width = map.view.getWidth() - 2 * padding;
                int height = map.view.getHeight() - 2 * padding;
                int zoom = 21;
                while (zoom > 1 && ((east - west) * KakaoMap.scale(zoom) > width || (north - south) * KakaoMap.scale(zoom) > height)) {
                    zoom--;
                }
                map.target = LatLng.from((south + north) / 2, (west + east) / 2);
                map.zoomLevel = zoom;
            }
        };
    }

    private CameraUpdateFactory() {
    }
}
