package com.naver.maps.map.widget;

import android.content.Context;
import android.widget.TextView;
import com.schoolbusnow.student.R;

/** Stand-in for the NAVER Maps SDK's logo view. */
public final class LogoView extends TextView {
    /** Whether the logo's letters run right to left (when it sits at the right). */
    public boolean rightToLeft;

    public LogoView(Context context) {
        super(context);
        setId(R.id.navermap_logo);
        setText("NAVER");
    }

    /** Lays the logo out from the right. */
    public void setRightToLeftEnabled(boolean enabled) {
        rightToLeft = enabled;
        requestLayout();
    }

    /** Whether a tap on the logo opens the legal notice; the stand-in has none to open. */
    public void setLogoClickEnabled(boolean enabled) {
        setClickable(enabled);
    }
}
