package com.kakao.vectormap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import com.kakao.vectormap.label.Label;

/**
 * Stand-in for the Kakao Maps SDK's MapView: a plain View that holds its KakaoMap once started,
 * tells the lifecycle callback as it is resumed, paused and finished, draws its labels' icons on a
 * plain ground, and pans the camera under a one-finger drag.
 */
public final class MapView extends View {
    /** The map, from start until finish. */
    public KakaoMap map;
    /** True between resume and pause. */
    public boolean resumed;
    private MapLifeCycleCallback lifeCycleCallback;
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        super(context);
    }

    /** Starts the map and hands it to readyCallback; lifeCycleCallback hears of it from then on. */
    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
        map = new KakaoMap(this);
        readyCallback.onMapReady(map);
    }

    public void resume() {
        resumed = true;
        lifeCycleCallback.onMapResumed();
    }

    public void pause() {
        resumed = false;
        lifeCycleCallback.onMapPaused();
    }

    /** Ends the map for good. */
    public void finish() {
        resumed = false;
        map = null;
        lifeCycleCallback.onMapDestroy();
    }

    /** The ground, then each label's icon (24 dp) centred on its point. */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFDAD6CC);
        if (map == null) {
            return;
        }
        double scale = KakaoMap.scale(map.zoomLevel);
        int half = Math.round(12 * getResources().getDisplayMetrics().density);
        for (Label label : map.getLabelManager().getLayer().labels) {
            int x = (int) Math.round(getWidth() / 2.0 + (label.getPosition().longitude - map.target.longitude) * scale);
            int y = (int) Math.round(getHeight() / 2.0 - (label.getPosition().latitude - map.target.latitude) * scale);
            Drawable icon = getContext().getDrawable(label.iconResId);
            icon.setBounds(x - half, y - half, x + half, y + half);
            icon.draw(canvas);
        }
    }

    /** A drag moves the camera with the finger; lifting it ends the move as a pan. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double scale = KakaoMap.scale(map.zoomLevel);
            map.target = LatLng.from(map.target.latitude + (event.getY() - lastY) / scale, map.target.longitude - (event.getX() - lastX) / scale);
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            map.cameraMoved(GestureType.Pan);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
