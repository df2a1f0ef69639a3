/*
 * Ties a Composition to a view and a lifecycle. ON_CREATE arranges for pendingContent to be
 * composed once the view reports it is ready, and ON_DESTROY disposes the composition. The
 * disposed flag stops later create events from scheduling content.
 */
package unnamed;

import com.schoolbusnow.student.R;

public final class LifecycleComposition implements ComposeHostListener, LifecycleListener {
    public boolean disposed;
    public LifecycleRef lifecycleOwner;
    public final Composition parent;
    public BinaryOperation pendingContent;
    public final ComposeViewHost view;

    public LifecycleComposition(ComposeViewHost owner, Composition original) {
        this.view = owner;
        this.parent = original;
        this.pendingContent = EmptyContent.INSTANCE;
    }

    @Override
    public final void dispose() {
        // The flag makes tag clearing and observer removal happen only once, while
        // parent.dispose() below runs on every call.
        if (!this.disposed) {
            this.disposed = true;
            this.view.getView().setTag(R.id.wrapped_composition_tag, null);
            LifecycleRef lifecycleRef = this.lifecycleOwner;
            // lifecycleOwner may be null, in which case there is no observer to remove.
            if (lifecycleRef != null) {
                lifecycleRef.removeObserver(this);
            }
            this.lifecycleOwner = null;
        }
        this.parent.dispose();
    }

    public final void scheduleComposition(BinaryOperation content) {
        ReadyListener readyListener = new ReadyListener(this, content, (byte) 10);
        this.view.setOnReadyForComposition(readyListener);
    }

    @Override
    public final void onLifecycleEvent(Provider source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            dispose();
            return;
        }
        // Before disposal, a create event reuses pendingContent, which starts as
        // EmptyContent.INSTANCE.
        if (event == LifecycleEvent.ON_CREATE && !this.disposed) {
            scheduleComposition(this.pendingContent);
        }
    }
}
