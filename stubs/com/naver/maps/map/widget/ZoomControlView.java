package com.naver.maps.map.widget;

import android.content.Context;
import com.schoolbusnow.student.R;
import com.naver.maps.map.NaverMap;
import unnamed.MapViewUpdater;

/** Stand-in for the NAVER Maps SDK's ZoomControlView; its bound map and refresh keep the SDK's letters. */
public final class ZoomControlView extends MapWidget {
    /** The bound map, or null. */
    public NaverMap m;
    /** Refreshes the control on each camera update of its map. */
    private final MapViewUpdater updater = new MapViewUpdater(this, (byte) 2);

    public ZoomControlView(Context context) {
        super(context, R.id.navermap_zoom_in, R.id.navermap_zoom_out);
    }

    @Override
    public void setMap(NaverMap map) {
        if (m != null) {
            m.updateListeners.remove(updater);
        }
        if (map != null) {
            map.updateListeners.add(updater);
        }
        m = map;
        super.setMap(map);
    }

    /** Redraws the control for the map's camera. */
    public void c(NaverMap map) {
        refresh(map);
    }
}
