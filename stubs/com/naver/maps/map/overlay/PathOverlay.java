package com.naver.maps.map.overlay;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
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
    /** How much of the path is passed, 0 to 1; the passed part is drawn at half opacity. */
    public double progress;
    /** Whether map symbols under the path are hidden; the stand-in map draws no symbols. */
    public boolean hideCollidedSymbols;
    /** A picture repeated along the path every patternInterval pixels, or null for none. */
    public OverlayImage patternImage;
    public int patternInterval;

    public void setProgress(double progress) {
        this.progress = progress;
        changed();
    }

    public void setHideCollidedSymbols(boolean hide) {
        this.hideCollidedSymbols = hide;
        changed();
    }

    public void setPatternImage(OverlayImage image) {
        this.patternImage = image;
        changed();
    }

    public void setPatternInterval(int interval) {
        this.patternInterval = interval;
        changed();
    }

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
        Path path = PolylineOverlay.path(coords, view);
        PathMeasure measure = new PathMeasure(path, false);
        float passed = measure.getLength() * (float) Math.max(0, Math.min(1, progress));
        Path part = new Path();
        measure.getSegment(passed, measure.getLength(), part, true);
        canvas.drawPath(part, paint);
        part.reset();
        measure.getSegment(0, passed, part, true);
        paint.setAlpha(Color.alpha(color) / 2);
        canvas.drawPath(part, paint);
        if (patternImage != null && patternImage.bitmap != null && patternInterval > 0) {
            float[] at = new float[2];
            for (float d = 0; d <= measure.getLength(); d += patternInterval) {
                measure.getPosTan(d, at, null);
                canvas.drawBitmap(patternImage.bitmap, at[0] - patternImage.bitmap.getWidth() / 2F, at[1] - patternImage.bitmap.getHeight() / 2F, null);
            }
        }
    }

    @Override
    public boolean contains(float x, float y, MapView view) {
        return PolylineOverlay.near(coords, width / 2.0F + outlineWidth + 8, x, y, view);
    }
}
