package com.kakao.vectormap;

/** Stand-in for the Kakao Maps SDK's MapLifeCycleCallback: hears how a started map's life goes. */
public abstract class MapLifeCycleCallback {
    public void onMapResumed() {
    }

    public void onMapPaused() {
    }

    /** The map ended normally. */
    public abstract void onMapDestroy();

    /** The map ended by error. */
    public abstract void onMapError(Exception error);
}
