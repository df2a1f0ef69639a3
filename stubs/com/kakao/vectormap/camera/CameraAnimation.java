package com.kakao.vectormap.camera;

/** Stand-in for the Kakao Maps SDK's CameraAnimation: how long a camera move takes. */
public final class CameraAnimation {
    public final int durationMs;

    private CameraAnimation(int durationMs) {
        this.durationMs = durationMs;
    }

    public static CameraAnimation from(int durationMs) {
        return new CameraAnimation(durationMs);
    }
}
