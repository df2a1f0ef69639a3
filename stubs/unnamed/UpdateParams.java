package unnamed;

import android.graphics.PointF;
import com.naver.maps.map.CameraPosition;

/** Stand-in for the NAVER Maps SDK's CameraUpdateParams: a camera position to move to, or a screen offset to scroll by. */
public final class UpdateParams {
    public CameraPosition position;
    /** The offset in pixels. */
    public PointF point;
}
