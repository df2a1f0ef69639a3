package unnamed;

import android.os.Handler;

/** Stand-in for kotlinx-coroutines-android's HandlerContext, with the Handler it posts to. */
public final class HandlerContext {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
