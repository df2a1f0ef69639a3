package com.kakao.vectormap.label;

/** Stand-in for the Kakao Maps SDK's LabelStyle: a label's icon. */
public final class LabelStyle {
    final int iconResId;

    private LabelStyle(int iconResId) {
        this.iconResId = iconResId;
    }

    public static LabelStyle from(int iconResId) {
        return new LabelStyle(iconResId);
    }
}
