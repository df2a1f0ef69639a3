package com.naver.maps.map.widget;

import android.content.Context;
import com.naver.maps.map.NaverMap;

/** Stand-in for the NAVER Maps SDK's ScaleBarView; its bound map and refresh keep the SDK's letters. */
public final class ScaleBarView extends MapWidget {
    /** The bound map, or null. */
    public NaverMap r;

    public ScaleBarView(Context context) {
        super(context, "100 m");
    }

    @Override
    public void setMap(NaverMap map) {
        r = map;
        super.setMap(map);
    }

    /** Redraws the control for the map's camera. */
    public void b(NaverMap map) {
        refresh(map);
    }
}
