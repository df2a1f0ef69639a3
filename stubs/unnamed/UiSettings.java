/*
 * The fields here can be reassigned in place, while the library's MapUiSettings has read-only
 * properties that are changed through copy.
 */
package unnamed;

import android.view.Gravity;

/** Stand-in for naver-map-compose's MapUiSettings: gestures, controls and the logo, with the SDK's defaults. */
public final class UiSettings {
    /** In dp. */
    public float pickTolerance = 2.0F;
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;
    public boolean tiltGesturesEnabled = true;
    public boolean rotateGesturesEnabled = true;
    public boolean stopGesturesEnabled = true;
    public float scrollGesturesFriction = 0.088F;
    public float zoomGesturesFriction = 0.12375F;
    public float rotateGesturesFriction = 0.19333F;
    public boolean compassEnabled = true;
    public boolean scaleBarEnabled = true;
    public boolean zoomControlEnabled = true;
    public boolean locationButtonEnabled;
    public boolean logoClickEnabled = true;
    public int logoGravity = Gravity.BOTTOM | Gravity.START;
    public Padding logoMargin = new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F);
}
