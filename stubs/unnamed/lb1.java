package unnamed;

import android.os.Handler;

/** Stand-in for kotlinx-coroutines-android's HandlerContext: i is the Handler it posts to. */
public final class lb1 {
    public final Handler i;

    public lb1(Handler handler) {
        this.i = handler;
    }
}
