package com.kakao.vectormap.label;

import android.view.View;
import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao Maps SDK's Label: an icon at a point of the map. */
public final class Label {
    private final View view;
    private LatLng position;
    /** The drawable resource of its icon. */
    public final int iconResId;

    Label(View view, LatLng position, int iconResId) {
        this.view = view;
        this.position = position;
        this.iconResId = iconResId;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Moves the label to position. */
    public void moveTo(LatLng position) {
        this.position = position;
        view.invalidate();
    }
}
