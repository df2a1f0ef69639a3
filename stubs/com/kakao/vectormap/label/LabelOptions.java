package com.kakao.vectormap.label;

import com.kakao.vectormap.LatLng;

/** Stand-in for the Kakao Maps SDK's LabelOptions: where a new label goes and how it looks. */
public final class LabelOptions {
    final LatLng position;
    LabelStyle[] styles;

    private LabelOptions(LatLng position) {
        this.position = position;
    }

    public static LabelOptions from(LatLng position) {
        return new LabelOptions(position);
    }

    public LabelOptions setStyles(LabelStyle... styles) {
        this.styles = styles;
        return this;
    }
}
