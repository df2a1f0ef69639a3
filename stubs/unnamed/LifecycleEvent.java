package unnamed;

/** Stand-in for androidx.lifecycle's Lifecycle.Event. */
public enum LifecycleEvent {
    ON_CREATE,
    ON_RESUME,
    ON_PAUSE,
    ON_DESTROY
}
