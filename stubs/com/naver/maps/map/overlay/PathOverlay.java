package com.naver.maps.map.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NAVER Maps SDK's PathOverlay: a route line through points with an outline, drawn as two strokes. */
public final class PathOverlay extends Overlay {
    public List<LatLng> coords = new ArrayList<>();
    /** The line's width and the outline's width on each side, in pixels. */
    public int width;
    public int outlineWidth;
    public int color;
    public int outlineColor;

    public void setCoords(List<LatLng> coords) {
        this.coords = new ArrayList<>(coords);
        changed();
    }

    public void setWidth(int width) {
        this.width = width;
        changed();
    }

    public void setOutlineWidth(int outlineWidth) {
        this.outlineWidth = outlineWidth;
        changed();
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
        changed();
    }

    @Override
    public void draw(Canvas canvas, MapView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(outlineColor);
        paint.setStrokeWidth(width + 2 * outlineWidth);
        canvas.drawPath(PolylineOverlay.path(coords, view), paint);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(PolylineOverlay.path(coords, view), paint);
    }

    @Override
    public boolean contains(float x, float y, MapView view) {
        return PolylineOverlay.near(coords, width / 2.0F + outlineWidth + 8, x, y, view);
    }
}
