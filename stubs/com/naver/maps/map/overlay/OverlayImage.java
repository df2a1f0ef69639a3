package com.naver.maps.map.overlay;

import android.graphics.Bitmap;

/** Stand-in for the NAVER Maps SDK's OverlayImage: a marker's picture, or none for the default pin. */
public final class OverlayImage {
    /** The picture, or null for the default pin. */
    public final Bitmap bitmap;

    private OverlayImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** An image of bitmap. */
    public static OverlayImage fromBitmap(Bitmap bitmap) {
        return new OverlayImage(bitmap);
    }

    /** The default pin. */
    static OverlayImage pin() {
        return new OverlayImage(null);
    }
}
