package com.kakao.vectormap.label;

import android.view.View;

/** Stand-in for the Kakao Maps SDK's LabelManager: the map's labels, in its one layer. */
public final class LabelManager {
    private final LabelLayer layer;

    public LabelManager(View view) {
        layer = new LabelLayer(view);
    }

    /** The default layer. */
    public LabelLayer getLayer() {
        return layer;
    }
}
