package com.kakao.vectormap.camera;

import com.kakao.vectormap.KakaoMap;

/** Stand-in for the Kakao Maps SDK's CameraUpdate: a camera move, worked out against the map it is applied to. */
public abstract class CameraUpdate {
    /** Moves map's camera. */
    public abstract void applyTo(KakaoMap map);
}
