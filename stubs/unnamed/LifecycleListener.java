package unnamed;

/** Stand-in for androidx.lifecycle's LifecycleEventObserver. */
public interface LifecycleListener {
    void onLifecycleEvent(Provider source, LifecycleEvent event);
}
