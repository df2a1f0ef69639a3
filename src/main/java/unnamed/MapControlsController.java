/*
 * Holds visibility flags and size settings for a map's control overlay and applies the visibility
 * and layout ones to the controls view given at construction. Each visibility setter records its
 * flag and then attaches the matching control by handing it the view's m, or detaches it by
 * handing it null. The gravity and margin setters edit the layout parameters of the view's l. With
 * a null view the visibility setters only record the flag and the layout setters do nothing.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.maps.map.MapControlsView;

public final class MapControlsController {
    public boolean secondaryControlVisible;
    public boolean tertiaryControlVisible;
    public int settingMode = 0;
    public boolean firstSettingEnabled = true;
    public boolean secondSettingEnabled = true;
    public boolean thirdSettingEnabled = true;
    public boolean fourthSettingEnabled = true;
    public boolean fifthSettingEnabled = true;
    public float smallFactor = 0.088F;
    public float mediumFactor = 0.12375F;
    public float largeFactor = 0.19333F;
    public boolean primaryControlVisible = true;
    public boolean zoomVisible = true;
    public boolean scaleVisible = true;
    public boolean sixthSettingEnabled = true;
    public boolean seventhSettingEnabled = true;
    public final float density;
    public final MapControlsView controlsView;

    public MapControlsController(Context context, MapControlsView controlsView) {
        // Screen density is read once, from the context's display metrics.
        density = context.getResources().getDisplayMetrics().density;
        this.controlsView = controlsView;
    }

    public final void setPrimaryControlVisible(boolean visible) {
        this.primaryControlVisible = visible;
        MapControlsView view = this.controlsView;
        if (view != null) {
            view.g.setMap(visible ? view.m : null);
        }
    }

    public final void setSecondaryControlVisible(boolean visible) {
        this.secondaryControlVisible = visible;
        MapControlsView view = this.controlsView;
        if (view != null) {
            view.k.setMap(visible ? view.m : null);
        }
    }

    public final void setTertiaryControlVisible(boolean visible) {
        this.tertiaryControlVisible = visible;
        MapControlsView view = this.controlsView;
        if (view != null) {
            view.j.setMap(visible ? view.m : null);
        }
    }

    public final void setControlGravity(int gravity) {
        MapControlsView view = this.controlsView;
        if (view != null) {
            // The cast needs l to hold FrameLayout parameters or it throws ClassCastException; the
            // parameters are edited in place and set back so the change is applied.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.l.getLayoutParams();
            layoutParams.gravity = gravity;
            // Right-aligned gravity lays the control out right to left
            view.l.setRightToLeftEnabled((gravity & 7) == 5);
            view.l.setLayoutParams(layoutParams);
        }
    }

    public final void setControlMargins(int startMargin, int topMargin, int endMargin, int bottomMargin) {
        MapControlsView view = this.controlsView;
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.l.getLayoutParams();
            // Start and end margins follow layout direction, while top and bottom are set as plain
            // fields.
            layoutParams.setMarginStart(startMargin);
            layoutParams.topMargin = topMargin;
            layoutParams.setMarginEnd(endMargin);
            layoutParams.bottomMargin = bottomMargin;
            view.l.setLayoutParams(layoutParams);
        }
    }

    public final void setZoomVisible(boolean zoomVisible) {
        this.zoomVisible = zoomVisible;
        MapControlsView view = this.controlsView;
        if (view != null) {
            view.h.setMap(zoomVisible ? view.m : null);
        }
    }

    public final void setScaleVisible(boolean scaleVisible) {
        this.scaleVisible = scaleVisible;
        MapControlsView view = this.controlsView;
        if (view != null) {
            view.i.setMap(scaleVisible ? view.m : null);
        }
    }
}
