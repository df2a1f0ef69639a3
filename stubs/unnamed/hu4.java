package unnamed;

/**
 * Stand-in for Play Core's AppUpdateManager (Play in-app updates are not served): it answers with
 * {@code info}, which says no update is available (1) unless a test sets it.
 */
public final class hu4 {
    /** The update info the store gives for this app. */
    public wm info = new wm(1, null);
}
