/*
 * Handles messages in one of two modes chosen by the constructor. In mode 0, what values -3, -2
 * and -1 call the OnClickListener carried in obj. It gets the dialog from the weak target and the
 * what value as its second argument. A what of 1 dismisses the DialogInterface in obj. In mode 1,
 * bound to the main looper, what 1 starts a long press on the MapGestureDetector and what 2
 * confirms a single tap through controller.listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class MessageHandler extends Handler {
    /**
     * Fixed by the constructor: 0 for the no-argument constructor and 1 for the MapGestureDetector
     * constructor.
     */
    public final byte mode;
    /**
     * Holds a WeakReference to the dialog in mode 0 and the MapGestureDetector controller in mode 1.
     */
    public Object target;

    /**
     * The main looper means mode-1 messages are handled on the main thread whatever thread creates
     * the handler.
     */
    public MessageHandler(MapGestureDetector controller) {
        super(Looper.getMainLooper());
        this.mode = 1;
        this.target = controller;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any mode other than 0 takes the gesture branch, which is how mode 1 reaches default.
        switch (mode) {
            case 0:
                // Dialog button clicks and dismiss requests.
                switch (msg.what) {
                    case -3:
                    case -2:
                    case -1:
                        ((DialogInterface.OnClickListener) msg.obj)
                                .onClick(
                                        (DialogInterface) ((WeakReference) target).get(),
                                        msg.what
                                );
                        return;
                    case 1:
                        ((DialogInterface) msg.obj).dismiss();
                    // After dismissing, case 1 falls into the empty default and then returns; any
                    // other what value is ignored.
                    default:
                }
                return;

            default:
                MapGestureDetector controller = (MapGestureDetector) target;
                com.naver.maps.map.MapGestureListener listener = controller.listener;
                switch (msg.what) {
                    case 1:
                        // Ignored once controller.longPressDisabled is set. Otherwise stillDown and
                        // inLongPress are set before listener.e runs.
                        if (!controller.longPressDisabled) {
                            controller.cancelTapConfirmation();
                            controller.stillDown = true;
                            controller.inLongPress = true;
                            listener.e(controller.currentDownEvent);
                        }
                        return;
                    case 2:
                        if (listener != null) {
                            // While stillDown is set, only deferConfirmSingleTap is recorded and
                            // listener.f is not called.
                            if (!controller.stillDown) {
                                listener.f(controller.currentDownEvent);
                            } else {
                                controller.deferConfirmSingleTap = true;
                            }
                        }
                        return;
                    default:
                        return;
                }
        }
    }

    /**
     * super() binds the handler to the looper of the thread that constructs it.
     */
    public MessageHandler() {
        super();
        this.mode = 0;
    }
}
