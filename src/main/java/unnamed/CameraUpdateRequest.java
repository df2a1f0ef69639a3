/*
 * Base for a map camera update carrying callback, listener, duration, easing and pivot settings;
 * subclasses implement invoke to build the AnimationStep for a given map. toScreenPoint turns an
 * explicit screen point or the pivot into a screen point, or null.
 */
package unnamed;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;

public abstract class CameraUpdateRequest {
  public static final PointF CENTER_PIVOT = new PointF(0.5F, 0.5F);
  public CameraCallback callback;
  public CameraListener listener;
  public long duration;
  public Easing easing;
  /**
   * Defaults to CENTER_PIVOT, for which toScreenPoint returns null.
   */
  public PointF pivot = CameraUpdateRequest.CENTER_PIVOT;
  public PointF screenPoint;
  public int mode = 0;

  public CameraUpdateRequest() {
    Easing initial = Easing.None;
    this.easing = initial;
  }

  // wraps into [-180, 180) and reports the western edge as 180
  public static double normalizeLongitude(double longitude) {
    double wrapped = RangeMath.wrap(longitude, -180.0, 180.0);
    return wrapped == -180.0 ? 180.0 : wrapped;
  }

  public static com.naver.maps.map.ParamsUpdate fromPoint(PointF point) {
    // The params carry only the given point, with position set to null.
    UpdateParams params = new UpdateParams();
    params.position = null;
    params.point = point;
    return new com.naver.maps.map.ParamsUpdate(params);
  }

  public boolean isInstant() {
    return false;
  }

  public abstract AnimationStep invoke(NaverMap map);

  public final void setEasing(Easing easing) {
    this.easing = easing;
    // Choosing an easing resets duration to -1, discarding any duration set earlier.
    this.duration = -1L;
  }

  public final PointF toScreenPoint(NaverMap map) {
    PointF point;
    // An explicit screenPoint takes precedence over pivot.
    if(this.screenPoint != null) {
      point = this.screenPoint;
    }
    else if(this.pivot != null) {
      if(CameraUpdateRequest.CENTER_PIVOT.equals(this.pivot)) {
        return null;
      }

      // place the pivot inside the area left free by the content padding
      int[] padding = map.f();
      float height = ((float)(map.g() - padding[1] - padding[3]));
      float width = ((float)(map.k() - padding[0] - padding[2]));
      // Pivot fractions scale the padded span: padding {10,20,30,40}, k() 500 and g() 400 give
      // width 460 and height 340, so pivot (0.25, 0.5) maps to (125, 190).
      PointF pivotPoint = new PointF(((float)padding[0]) + this.pivot.x * width, ((float)padding[1]) + this.pivot.y * height);
      point = pivotPoint;
    }
    else {
      point = null;
    }

    return point;
  }
}
