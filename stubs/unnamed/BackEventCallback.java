package unnamed;

/** Stand-in for androidx.activity's OnBackPressedCallback (its handlers under the code's names). */
public abstract class BackEventCallback {
    /** Whether the callback takes back presses. */
    public FlagState primaryFlag;
    /** The dispatcher's hook for a change of primaryFlag. */
    public FlagSink secondaryFlag = enabled -> { };

    public BackEventCallback(CallbackConfig config) {
        primaryFlag = new FlagState(config.enabled);
    }

    public final boolean isEnabled() {
        return primaryFlag.enabled;
    }

    /** A back gesture was cancelled (handleOnBackCancelled). */
    public abstract void cancelPending();

    /** A back gesture completed (handleOnBackPressed). */
    public abstract void restart();

    /** A back gesture moved on (handleOnBackProgressed). */
    public abstract void forwardEvent(BackEventData backEvent);

    /** A back gesture started (handleOnBackStarted). */
    public abstract void onBackStarted();
}
