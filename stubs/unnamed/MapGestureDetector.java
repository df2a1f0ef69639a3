package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Stand-in for the NAVER Maps SDK's gesture detector (the timing of Android's GestureDetector):
 * a press schedules a long press and a tap confirmation through MessageHandler.
 */
public final class MapGestureDetector {
    /** Told of long presses and confirmed taps. */
    public final com.naver.maps.map.MapGestureListener listener;
    public final MessageHandler handler = new MessageHandler(this);
    /** Whether long presses are off. */
    public boolean longPressDisabled;
    /** Whether the pointer is down. */
    public boolean stillDown;
    /** Whether the tap is confirmed when the pointer comes up. */
    public boolean deferConfirmSingleTap;
    /** Whether the press became a long press. */
    public boolean inLongPress;
    /** The down event of the current press. */
    public MotionEvent currentDownEvent;

    public MapGestureDetector(com.naver.maps.map.MapGestureListener listener) {
        this.listener = listener;
    }

    /** Drops the pending tap confirmation. */
    public void cancelTapConfirmation() {
        handler.removeMessages(2);
        deferConfirmSingleTap = false;
    }

    /** Follows a touch: down schedules the long press (1) and the tap confirmation (2), up ends the press. */
    public void onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            currentDownEvent = MotionEvent.obtain(event);
            stillDown = true;
            deferConfirmSingleTap = false;
            inLongPress = false;
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, ViewConfiguration.getDoubleTapTimeout());
            handler.sendEmptyMessageDelayed(1, ViewConfiguration.getLongPressTimeout());
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            stillDown = false;
            handler.removeMessages(1);
            if (inLongPress) {
                inLongPress = false;
            } else if (deferConfirmSingleTap) {
                deferConfirmSingleTap = false;
                listener.f(currentDownEvent);
            }
        }
    }
}
