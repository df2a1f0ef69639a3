/*
 * Unlike OnBackPressedCallback, update notifies no callback.
 */
package unnamed;

/** Stand-in for OnBackPressedCallback's enabled state. */
public final class FlagState {
    public boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }

    public void update(boolean enabled) {
        this.enabled = enabled;
    }
}
