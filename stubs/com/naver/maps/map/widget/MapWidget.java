package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.naver.maps.map.NaverMap;

/** Stand-in for the NAVER Maps SDK's map widget base: a control shown while it is bound to a map, drawn as a short label or as icons. */
public abstract class MapWidget extends LinearLayout {
    /** The map the widget is bound to, or null while it is hidden. */
    public NaverMap boundMap;

    MapWidget(Context context, String label) {
        super(context);
        setVisibility(GONE);
        TextView text = new TextView(context);
        text.setText(label);
        addView(text);
    }

    /** Icons under the SDK's view ids, top to bottom; they show no image until one is set (the SDK's map style would draw them). */
    MapWidget(Context context, int... iconIds) {
        super(context);
        setVisibility(GONE);
        setOrientation(VERTICAL);
        for (int id : iconIds) {
            ImageView icon = new ImageView(context);
            icon.setId(id);
            addView(icon);
        }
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
