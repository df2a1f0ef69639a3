package com.naver.maps.map.widget;

import android.content.Context;
import com.naver.maps.map.NaverMap;

/** Stand-in for the NAVER Maps SDK's CompassView; its bound map and refresh keep the SDK's letters. */
public final class CompassView extends MapWidget {
    /** The bound map, or null. */
    public NaverMap j;

    public CompassView(Context context) {
        super(context, "N");
    }

    @Override
    public void setMap(NaverMap map) {
        j = map;
        super.setMap(map);
    }

    /** Redraws the control for the map's camera. */
    public void b(NaverMap map) {
        refresh(map);
    }
}
