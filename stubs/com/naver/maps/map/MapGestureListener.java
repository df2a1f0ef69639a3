package com.naver.maps.map;

import android.view.MotionEvent;

/** Stand-in for the NAVER Maps SDK's gesture listener. */
public interface MapGestureListener {
    /** A long press at the down event. */
    void e(MotionEvent down);

    /** A tap, confirmed as no double tap, at the down event. */
    void f(MotionEvent down);
}
