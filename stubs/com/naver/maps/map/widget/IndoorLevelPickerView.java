package com.naver.maps.map.widget;

import android.content.Context;

/** Stand-in for the NAVER Maps SDK's IndoorLevelPickerView. */
public final class IndoorLevelPickerView extends MapWidget {
    public IndoorLevelPickerView(Context context) {
        super(context, "1F");
    }
}
