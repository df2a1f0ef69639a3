package com.naver.maps.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.Overlay;
import java.util.ArrayList;
import java.util.Comparator;
import unnamed.MapReadyListener;
import unnamed.MapGestureDetector;

/**
 * Stand-in for the NAVER Maps SDK's MapView: a plain View that draws its map's overlays over a
 * plain background, in a flat projection of latitude and longitude around the camera, and hands a
 * tap, through the SDK's gesture detector, to the topmost overlay under it.
 */
public final class MapView extends FrameLayout implements MapGestureListener {
    /** The map's controls (compass, zoom, scale bar, logo...). */
    public final MapControlsView controls;
    /** The map this view shows. */
    public final NaverMap map;
    private final MapGestureDetector gestures = new MapGestureDetector(this);

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        controls = new MapControlsView(context);
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new NaverMap(this, controls);
        controls.m = map;
    }

    /** Hands the map to callback once this view is laid out, as the SDK does once its map is ready. */
    public void getMapAsync(MapReadyListener callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (getWidth() > 0) {
            main.post(() -> callback.onMapReady(map));
        } else {
            addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    removeOnLayoutChangeListener(this);
                    main.post(() -> callback.onMapReady(map));
                }
            });
        }
    }

    /** Pixels per degree at zoom: 256 pixels span the world at zoom 0. */
    public static double scale(double zoom) {
        return 256.0 * Math.pow(2.0, zoom) / 360.0;
    }

    private double scale() {
        return scale(map.camera.zoom);
    }

    /** Where point is drawn on this view. */
    public PointF toScreen(LatLng point) {
        LatLng centre = map.camera.target;
        double scale = scale();
        return new PointF((float) (getWidth() / 2.0 + (point.longitude - centre.longitude) * scale),
                (float) (getHeight() / 2.0 - (point.latitude - centre.latitude) * scale));
    }

    /** The point drawn at screen on this view. */
    public LatLng fromScreen(PointF screen) {
        LatLng centre = map.camera.target;
        double scale = scale();
        return new LatLng(centre.latitude - (screen.y - getHeight() / 2.0) / scale, centre.longitude + (screen.x - getWidth() / 2.0) / scale);
    }

    /** The visible overlays, bottom first. */
    private ArrayList<Overlay> drawOrder() {
        ArrayList<Overlay> shown = new ArrayList<>();
        for (Overlay overlay : map.overlays) {
            if (overlay.visible) {
                shown.add(overlay);
            }
        }
        shown.sort(Comparator.comparingInt((Overlay overlay) -> overlay.globalZIndex).thenComparingInt(overlay -> overlay.zIndex));
        return shown;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.backgroundColor);
        for (Overlay overlay : drawOrder()) {
            overlay.draw(canvas, this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    /** A long press: the stand-in map has no long-press listeners. */
    @Override
    public void e(MotionEvent down) {
    }

    /** A tap goes to the topmost overlay under it that takes it. */
    @Override
    public void f(MotionEvent down) {
        ArrayList<Overlay> shown = drawOrder();
        for (int index = shown.size() - 1; index >= 0; index--) {
            Overlay overlay = shown.get(index);
            if (overlay.onClickListener != null && overlay.contains(down.getX(), down.getY(), this)
                    && overlay.onClickListener.onClick(overlay)) {
                return;
            }
        }
    }
}
