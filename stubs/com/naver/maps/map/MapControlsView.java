package com.naver.maps.map;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import com.naver.maps.map.widget.CompassView;
import com.naver.maps.map.widget.IndoorLevelPickerView;
import com.naver.maps.map.widget.LocationButtonView;
import com.naver.maps.map.widget.LogoView;
import com.naver.maps.map.widget.ScaleBarView;
import com.naver.maps.map.widget.ZoomControlView;

/** Stand-in for the NAVER Maps SDK's view of map controls, laid over the map; fields keep the SDK's letters. */
public final class MapControlsView extends FrameLayout {
    public final CompassView g;
    public final ZoomControlView h;
    public final ScaleBarView i;
    public final LocationButtonView j;
    public final IndoorLevelPickerView k;
    public final LogoView l;
    /** The map the controls act on. */
    public NaverMap m;

    public MapControlsView(Context context) {
        super(context);
        g = new CompassView(context);
        h = new ZoomControlView(context);
        i = new ScaleBarView(context);
        j = new LocationButtonView(context);
        k = new IndoorLevelPickerView(context);
        l = new LogoView(context);
        addView(g, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        addView(h, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        addView(i, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        addView(j, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        addView(k, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.END));
        addView(l, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
    }
}
