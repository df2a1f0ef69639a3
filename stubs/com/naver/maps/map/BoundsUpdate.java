package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;
import java.util.List;
import unnamed.AnimationStep;
import unnamed.CameraUpdateRequest;

/** Stand-in for the NAVER Maps SDK's CameraUpdate.fitBounds: the camera that shows the points' bounds with padding pixels to spare on each side. */
public final class BoundsUpdate extends CameraUpdateRequest {
    public final List<LatLng> points;
    public final int padding;

    public BoundsUpdate(List<LatLng> points, int padding) {
        this.points = points;
        this.padding = padding;
    }

    @Override
    public AnimationStep invoke(NaverMap map) {
        double south = 90.0, north = -90.0, west = 180.0, east = -180.0;
        for (LatLng point : points) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
        }
        // The largest zoom at which the bounds fit the view less the padding (flat projection, as MapView draws).
        double zoom = map.maxZoom;
        double width = map.k() - 2.0 * padding;
        double height = map.g() - 2.0 * padding;
        if (east > west) {
            zoom = Math.min(zoom, Math.log(width / ((east - west) * MapView.scale(0.0))) / Math.log(2.0));
        }
        if (north > south) {
            zoom = Math.min(zoom, Math.log(height / ((north - south) * MapView.scale(0.0))) / Math.log(2.0));
        }
        return new AnimationStep(new CameraPosition(new LatLng((south + north) / 2.0, (west + east) / 2.0), zoom));
    }
}
