package com.naver.maps.map.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import unnamed.CaptionAlign;

/**
 * Stand-in for the NAVER Maps SDK's Marker: an image (or a round pin) at a point, with a caption
 * below it. Caption styles, collisions and perspective are kept by the SDK alone: the stand-in
 * draws the caption plainly.
 */
public final class Marker extends Overlay {
    /** The default icon: the pin. */
    public static final OverlayImage f = OverlayImage.pin();
    /** The default anchor: the middle of the bottom edge. */
    public static final PointF g = new PointF(0.5F, 1.0F);
    /** The anchor the marker had before its settings were applied. */
    public PointF e;
    public LatLng position;
    public OverlayImage icon = f;
    public int iconTintColor;
    public int width = -1;
    public int height = -1;
    public PointF anchor = g;
    public String captionText = "";
    private float captionTextSize = 12f;
    public float alpha = 1.0F;
    public float angle;

    public void setPosition(LatLng position) {
        this.position = position;
        changed();
    }

    public void setIcon(OverlayImage icon) {
        this.icon = icon;
        changed();
    }

    public void setIconTintColor(int color) {
        iconTintColor = color;
        changed();
    }

    /** The width in pixels, or -1 for the image's own. */
    public void setWidth(int width) {
        this.width = width;
        changed();
    }

    /** The height in pixels, or -1 for the image's own. */
    public void setHeight(int height) {
        this.height = height;
        changed();
    }

    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
        changed();
    }

    public void setCaptionText(String text) {
        captionText = text;
        changed();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        changed();
    }

    public void setAngle(float angle) {
        this.angle = angle;
        changed();
    }

    /** The caption's size in sp; 0 keeps the SDK's default of 12. */
    public void setCaptionTextSize(float size) {
        captionTextSize = size > 0 ? size : 12f;
        changed();
    }

    /** Caption and marker styles the stand-in does not draw. */

    public void setCaptionColor(int color) {
    }

    public void setCaptionHaloColor(int color) {
    }

    public void setCaptionRequestedWidth(int width) {
    }

    public void setCaptionMinZoom(double zoom) {
    }

    public void setCaptionMaxZoom(double zoom) {
    }

    public void setSubCaptionText(String text) {
    }

    public void setSubCaptionTextSize(float size) {
    }

    public void setSubCaptionColor(int color) {
    }

    public void setSubCaptionHaloColor(int color) {
    }

    public void setSubCaptionRequestedWidth(int width) {
    }

    public void setSubCaptionMinZoom(double zoom) {
    }

    public void setSubCaptionMaxZoom(double zoom) {
    }

    public void setCaptionAligns(CaptionAlign... aligns) {
    }

    public void setCaptionOffset(int offset) {
    }

    public void setFlat(boolean flat) {
    }

    public void setHideCollidedSymbols(boolean hide) {
    }

    public void setHideCollidedMarkers(boolean hide) {
    }

    public void setHideCollidedCaptions(boolean hide) {
    }

    public void setForceShowIcon(boolean force) {
    }

    public void setForceShowCaption(boolean force) {
    }

    public void setIconPerspectiveEnabled(boolean enabled) {
    }

    public void setCaptionPerspectiveEnabled(boolean enabled) {
    }

    /** Where the image is drawn on view: its size about the anchor at the marker's point. */
    private RectF bounds(MapView view) {
        Bitmap bitmap = icon.bitmap;
        float w = width >= 0 ? width : bitmap != null ? bitmap.getWidth() : 24;
        float h = height >= 0 ? height : bitmap != null ? bitmap.getHeight() : 24;
        PointF at = view.toScreen(position);
        float left = at.x - anchor.x * w;
        float top = at.y - anchor.y * h;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    public void draw(Canvas canvas, MapView view) {
        if (position == null) {
            return;
        }
        RectF bounds = bounds(view);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.round(alpha * 255));
        canvas.save();
        canvas.rotate(angle, bounds.centerX(), bounds.centerY());
        if (icon.bitmap != null) {
            canvas.drawBitmap(icon.bitmap, null, bounds, paint);
        } else {
            paint.setColor(iconTintColor != 0 ? iconTintColor : 0xFF03C75A);
            paint.setAlpha(Math.round(alpha * 255));
            canvas.drawOval(bounds, paint);
        }
        canvas.restore();
        if (!captionText.isEmpty()) {
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(captionTextSize * view.getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(captionText, bounds.centerX(), bounds.bottom + paint.getTextSize(), paint);
        }
    }

    @Override
    public boolean contains(float x, float y, MapView view) {
        return position != null && bounds(view).contains(x, y);
    }
}
