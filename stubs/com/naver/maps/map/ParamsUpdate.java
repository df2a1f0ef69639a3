package com.naver.maps.map;

import android.graphics.PointF;
import com.naver.maps.geometry.LatLng;
import unnamed.AnimationStep;
import unnamed.CameraUpdateRequest;
import unnamed.UpdateParams;

/** Stand-in for the NAVER Maps SDK's CameraUpdate by parameters: to a position, or scrolled by a screen offset. */
public final class ParamsUpdate extends CameraUpdateRequest {
    public final UpdateParams params;

    public ParamsUpdate(UpdateParams params) {
        this.params = params;
    }

    @Override
    public AnimationStep invoke(NaverMap map) {
        CameraPosition camera = params.position != null ? params.position : map.camera;
        if (params.point != null) {
            LatLng target = map.view.fromScreen(new PointF(map.k() / 2.0F + params.point.x, map.g() / 2.0F + params.point.y));
            camera = new CameraPosition(new LatLng(target.latitude, normalizeLongitude(target.longitude)), camera.zoom);
        }
        return new AnimationStep(camera);
    }
}
