package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;
import com.naver.maps.map.NaverMap;

/** Stand-in for the NAVER Maps SDK's map widget base: a control shown while it is bound to a map, drawn as a short label. */
public abstract class MapWidget extends TextView {
    /** The map the widget is bound to, or null while it is hidden. */
    public NaverMap boundMap;

    MapWidget(Context context, String label) {
        super(context);
        setText(label);
        setVisibility(GONE);
    }

    /** Binds the widget to map and shows it, or hides it for null. */
    public void setMap(NaverMap map) {
        boundMap = map;
        setVisibility(map != null ? VISIBLE : GONE);
        if (map != null) {
            refresh(map);
        }
    }

    /** Redraws the widget for the map's camera. */
    void refresh(NaverMap map) {
        invalidate();
    }
}
