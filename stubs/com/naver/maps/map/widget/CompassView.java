package com.naver.maps.map.widget;

import android.content.Context;
import com.schoolbusnow.student.R;
import com.naver.maps.map.NaverMap;
import unnamed.MapViewUpdater;

/** Stand-in for the NAVER Maps SDK's CompassView; its bound map and refresh keep the SDK's letters. */
public final class CompassView extends MapWidget {
    /** The bound map, or null. */
    public NaverMap j;
    /** Refreshes the control on each camera update of its map. */
    private final MapViewUpdater updater = new MapViewUpdater(this, (byte) 0);

    public CompassView(Context context) {
        super(context, R.id.navermap_compass_icon);
    }

    @Override
    public void setMap(NaverMap map) {
        if (j != null) {
            j.updateListeners.remove(updater);
        }
        if (map != null) {
            map.updateListeners.add(updater);
        }
        j = map;
        super.setMap(map);
    }

    /** Redraws the control for the map's camera. */
    public void b(NaverMap map) {
        refresh(map);
    }
}
