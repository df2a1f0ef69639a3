package unnamed;

import java.util.ArrayList;

/** Stand-in for androidx.lifecycle's LifecycleRegistry: tells its observers of the owner's events. */
public final class LifecycleRef {
    private final Provider owner;
    private final ArrayList<LifecycleListener> observers = new ArrayList<>();
    /** True between ON_CREATE and ON_DESTROY. */
    public boolean created;
    /** True between ON_RESUME and ON_PAUSE. */
    public boolean resumed;

    public LifecycleRef(Provider owner) {
        this.owner = owner;
    }

    /** Adds observer; it is told ON_CREATE (and ON_RESUME) at once if the owner is already created (and resumed). */
    public void addObserver(LifecycleListener observer) {
        observers.add(observer);
        if (created) {
            observer.onLifecycleEvent(owner, LifecycleEvent.ON_CREATE);
        }
        if (resumed) {
            observer.onLifecycleEvent(owner, LifecycleEvent.ON_RESUME);
        }
    }

    public void removeObserver(LifecycleListener observer) {
        observers.remove(observer);
    }

    /** Moves the owner on by event and tells every observer. */
    public void handleEvent(LifecycleEvent event) {
        if (event == LifecycleEvent.ON_RESUME || event == LifecycleEvent.ON_PAUSE) {
            resumed = event == LifecycleEvent.ON_RESUME;
        } else {
            created = event == LifecycleEvent.ON_CREATE;
        }
        for (LifecycleListener observer : new ArrayList<>(observers)) {
            observer.onLifecycleEvent(owner, event);
        }
    }
}
