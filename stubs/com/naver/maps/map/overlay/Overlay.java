package com.naver.maps.map.overlay;

import android.graphics.Canvas;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;

/** Stand-in for the NAVER Maps SDK's Overlay: something drawn on one map, that can take taps. */
public abstract class Overlay {
    /** The map the overlay is on, or null. */
    public NaverMap map;
    public OnClickListener onClickListener;
    public Object tag;
    public boolean visible = true;
    public int zIndex;
    public int globalZIndex;

    /** Told of a tap on an overlay; true when it took the tap. */
    public interface OnClickListener {
        boolean onClick(Overlay overlay);
    }

    /** Puts the overlay on map (off its former one), or takes it off for null. */
    public final void j(NaverMap map) {
        if (this.map != null) {
            this.map.overlays.remove(this);
            this.map.view.invalidate();
        }
        this.map = map;
        if (map != null) {
            map.overlays.add(this);
            map.view.invalidate();
        }
    }

    /** Sets the tap listener. */
    public final void k(OnClickListener listener) {
        onClickListener = listener;
    }

    /** Redraws the overlay's map, after a change. */
    final void changed() {
        if (map != null) {
            map.view.invalidate();
        }
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
        changed();
    }

    public final void setZIndex(int zIndex) {
        this.zIndex = zIndex;
        changed();
    }

    public final void setGlobalZIndex(int globalZIndex) {
        this.globalZIndex = globalZIndex;
        changed();
    }

    /** The zoom range where the overlay shows; the stand-in shows it at every zoom. */
    public final void setMinZoom(double zoom) {
    }

    /** See setMinZoom. */
    public final void setMinZoomInclusive(boolean inclusive) {
    }

    /** See setMinZoom. */
    public final void setMaxZoom(double zoom) {
    }

    /** See setMinZoom. */
    public final void setMaxZoomInclusive(boolean inclusive) {
    }

    /** Draws the overlay on view's canvas. */
    public abstract void draw(Canvas canvas, MapView view);

    /** Whether the view point (x, y) falls on the overlay. */
    public abstract boolean contains(float x, float y, MapView view);
}
