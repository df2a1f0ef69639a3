package unnamed;

import android.os.Handler;

/** Stand-in for kotlinx-coroutines-android's HandlerContext: i is the Handler it posts to. */
public final class HandlerContext {
    public final Handler i;

    public HandlerContext(Handler handler) {
        this.i = handler;
    }
}
