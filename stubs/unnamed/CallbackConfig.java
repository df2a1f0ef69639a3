package unnamed;

/** Stand-in for the argument of androidx.activity's OnBackPressedCallback constructor: whether it starts enabled. */
public final class CallbackConfig {
    public final boolean enabled;

    public CallbackConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
