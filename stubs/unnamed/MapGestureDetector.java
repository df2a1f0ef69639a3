package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the NAVER Maps SDK's gesture detector (the timing of Android's GestureDetector):
 * a press schedules a long press and a tap confirmation through MessageHandler.
 */
public final class MapGestureDetector {
    /** Told of long presses and confirmed taps. */
    public final com.naver.maps.map.MapGestureListener h;
    public final MessageHandler handler = new MessageHandler(this);
    /** Whether long presses are off. */
    public boolean r;
    /** Whether the pointer is down. */
    public boolean i;
    /** Whether the tap is confirmed when the pointer comes up. */
    public boolean j;
    /** Whether the press became a long press. */
    public boolean k;
    /** The down event of the current press. */
    public MotionEvent o;

    public MapGestureDetector(com.naver.maps.map.MapGestureListener listener) {
        this.h = listener;
    }

    /** Drops the pending tap confirmation. */
    public void a() {
        handler.removeMessages(2);
        j = false;
    }

    /** Follows a touch: down schedules the long press (1) and the tap confirmation (2), up ends the press. */
    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            o = MotionEvent.obtain(event);
            i = true;
            j = false;
            k = false;
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, ViewConfiguration.getDoubleTapTimeout());
            handler.sendEmptyMessageDelayed(1, ViewConfiguration.getLongPressTimeout());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            i = false;
            handler.removeMessages(1);
            if (k) {
                k = false;
            } else if (j) {
                j = false;
                h.f(o);
            }
        }
    }
}
