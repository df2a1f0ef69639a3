package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

/** Stand-in for the NAVER Maps SDK's CameraPosition: the point at the centre of the view and the zoom level. */
public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
