package com.naver.maps.map.widget;

import android.content.Context;
import com.schoolbusnow.student.R;

/** Stand-in for the NAVER Maps SDK's LocationButtonView. */
public final class LocationButtonView extends MapWidget {
    public LocationButtonView(Context context) {
        super(context, R.id.navermap_location_icon);
    }
}
