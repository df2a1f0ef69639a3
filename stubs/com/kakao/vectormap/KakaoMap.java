package com.kakao.vectormap;

import android.view.View;
import com.kakao.vectormap.camera.CameraAnimation;
import com.kakao.vectormap.camera.CameraPosition;
import com.kakao.vectormap.camera.CameraUpdate;
import com.kakao.vectormap.label.LabelManager;

/**
 * Stand-in for the Kakao Maps SDK's KakaoMap: keeps the camera of one view, in the SDK's whole
 * zoom levels (1 to 21), with the flat projection of 256 pixels for the world at level 0, and the
 * labels put on it.
 */
public final class KakaoMap {
    /** The view that shows the map. */
    public final View view;
    /** The point at the centre of the view. */
    public LatLng target = LatLng.from(37.402056, 127.108212);
    public int zoomLevel = 15;
    private OnCameraMoveEndListener cameraMoveEndListener;
    private final LabelManager labelManager;

    /** Told when the camera has moved. */
    public interface OnCameraMoveEndListener {
        void onCameraMoveEnd(KakaoMap kakaoMap, CameraPosition cameraPosition, GestureType gestureType);
    }

    public KakaoMap(View view) {
        this.view = view;
        labelManager = new LabelManager(view);
    }

    /** The labels on this map. */
    public LabelManager getLabelManager() {
        return labelManager;
    }

    /** Pixels per degree at zoom level. */
    public static double scale(int zoom) {
        return 256.0 * Math.pow(2.0, zoom) / 360.0;
    }

    /** Moves the camera; the stand-in shows the end of the animation at once. */
    public void moveCamera(CameraUpdate update, CameraAnimation animation) {
        update.applyTo(this);
        view.invalidate();
        cameraMoved(GestureType.Unknown);
    }

    public void setOnCameraMoveEndListener(OnCameraMoveEndListener listener) {
        cameraMoveEndListener = listener;
    }

    /** Tells the listener that the camera has moved by gesture. */
    void cameraMoved(GestureType gesture) {
        if (cameraMoveEndListener != null) {
            cameraMoveEndListener.onCameraMoveEnd(this, new CameraPosition(target, zoomLevel), gesture);
        }
    }
}
