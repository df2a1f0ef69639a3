package com.naver.maps.map;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the NAVER Maps SDK's MapView under its shrunk letter, as naver-map-compose's factory sees it; MapView does the work. */
public abstract class c extends FrameLayout {
    c(Context context) {
        super(context);
    }
}
