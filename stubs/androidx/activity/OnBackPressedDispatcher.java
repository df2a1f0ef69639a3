package androidx.activity;

import java.util.ArrayList;
import unnamed.BackEventCallback;

/** Stand-in for androidx.activity's OnBackPressedDispatcher: hands a back press to the last enabled callback. */
public final class OnBackPressedDispatcher {
    private final ArrayList<BackEventCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    /** fallback runs when no enabled callback takes the back press (the Activity's own back). */
    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(BackEventCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(BackEventCallback callback) {
        callbacks.remove(callback);
    }

    /** A whole back gesture: started, then completed, on the last added enabled callback. */
    public void onBackPressed() {
        for (int index = callbacks.size() - 1; index >= 0; index--) {
            BackEventCallback callback = callbacks.get(index);
            if (callback.isEnabled()) {
                callback.onBackStarted();
                callback.restart();
                return;
            }
        }
        fallback.run();
    }
}
