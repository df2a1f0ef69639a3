package com.naver.maps.map.overlay;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the NAVER Maps SDK's PolylineOverlay: a line through points, drawn as a path. */
public final class PolylineOverlay extends Overlay {
    /** The SDK's list of the line's coordinates before any are set. */
    public List<LatLng> d;
    public List<LatLng> coords = new ArrayList<>();
    public int width = 1;
    public int color = 0xFF000000;
    public int[] pattern = new int[0];
    public LineCap capType = LineCap.Round;
    public LineJoin joinType = LineJoin.Round;

    /** How the ends of the line are drawn. */
    public enum LineCap {
        Butt(Paint.Cap.BUTT), Round(Paint.Cap.ROUND), Square(Paint.Cap.SQUARE);

        final Paint.Cap paintCap;

        LineCap(Paint.Cap paintCap) {
            this.paintCap = paintCap;
        }
    }

    /** How the line's bends are drawn. */
    public enum LineJoin {
        Bevel(Paint.Join.BEVEL), Miter(Paint.Join.MITER), Round(Paint.Join.ROUND);

        final Paint.Join paintJoin;

        LineJoin(Paint.Join paintJoin) {
            this.paintJoin = paintJoin;
        }
    }

    public void setCoords(List<LatLng> coords) {
        this.coords = new ArrayList<>(coords);
        changed();
    }

    /** The width in pixels. */
    public void setWidth(int width) {
        this.width = width;
        changed();
    }

    public void setColor(int color) {
        this.color = color;
        changed();
    }

    /** Dash and gap lengths in pixels, alternating; none for a solid line. */
    public void setPattern(int... pattern) {
        this.pattern = pattern;
        changed();
    }

    public void setCapType(LineCap capType) {
        this.capType = capType;
        changed();
    }

    public void setJoinType(LineJoin joinType) {
        this.joinType = joinType;
        changed();
    }

    /** The path through coords on view. */
    static Path path(List<LatLng> coords, MapView view) {
        Path path = new Path();
        for (int index = 0; index < coords.size(); index++) {
            PointF at = view.toScreen(coords.get(index));
            if (index == 0) {
                path.moveTo(at.x, at.y);
            } else {
                path.lineTo(at.x, at.y);
            }
        }
        return path;
    }

    @Override
    public void draw(Canvas canvas, MapView view) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(capType.paintCap);
        paint.setStrokeJoin(joinType.paintJoin);
        if (pattern.length >= 2) {
            float[] intervals = new float[pattern.length & ~1];
            for (int index = 0; index < intervals.length; index++) {
                intervals[index] = pattern[index];
            }
            paint.setPathEffect(new DashPathEffect(intervals, 0));
        }
        canvas.drawPath(path(coords, view), paint);
    }

    /** A tap within half the width (and a few pixels more) of a segment is on the line. */
    @Override
    public boolean contains(float x, float y, MapView view) {
        return near(coords, width / 2.0F + 8, x, y, view);
    }

    /** Whether the view point (x, y) is within reach of a segment through coords. */
    static boolean near(List<LatLng> coords, float reach, float x, float y, MapView view) {
        for (int index = 1; index < coords.size(); index++) {
            PointF from = view.toScreen(coords.get(index - 1));
            PointF to = view.toScreen(coords.get(index));
            float dx = to.x - from.x;
            float dy = to.y - from.y;
            float length = dx * dx + dy * dy;
            float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - from.x) * dx + (y - from.y) * dy) / length));
            if (Math.hypot(x - (from.x + t * dx), y - (from.y + t * dy)) <= reach) {
                return true;
            }
        }
        return false;
    }
}
