package com.naver.maps.map.widget;

import android.content.Context;
import com.naver.maps.map.NaverMap;
import unnamed.MapViewUpdater;

/** Stand-in for the NAVER Maps SDK's ScaleBarView; its bound map and refresh keep the SDK's letters. */
public final class ScaleBarView extends MapWidget {
    /** The bound map, or null. */
    public NaverMap r;
    /** Refreshes the control on each camera update of its map. */
    private final MapViewUpdater updater = new MapViewUpdater(this, (byte) 1);

    public ScaleBarView(Context context) {
        super(context, "100 m");
    }

    @Override
    public void setMap(NaverMap map) {
        if (r != null) {
            r.updateListeners.remove(updater);
        }
        if (map != null) {
            map.updateListeners.add(updater);
        }
        r = map;
        super.setMap(map);
    }

    /** Redraws the control for the map's camera. */
    public void b(NaverMap map) {
        refresh(map);
    }
}
