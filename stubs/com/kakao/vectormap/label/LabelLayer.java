package com.kakao.vectormap.label;

import android.view.View;
import java.util.ArrayList;

/** Stand-in for the Kakao Maps SDK's LabelLayer: keeps the labels added to it, drawn by the map's view in order. */
public final class LabelLayer {
    /** The labels, the last added on top. */
    public final ArrayList<Label> labels = new ArrayList<>();
    private final View view;

    LabelLayer(View view) {
        this.view = view;
    }

    /** Adds a label as options give it. */
    public Label addLabel(LabelOptions options) {
        Label label = new Label(view, options.position, options.styles[0].iconResId);
        labels.add(label);
        view.invalidate();
        return label;
    }
}
