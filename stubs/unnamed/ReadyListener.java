package unnamed;

import kotlin.Unit;

/** Stand-in for Compose UI's WrappedComposition owners-available lambda (kind 10 of a merged class). */
public final class ReadyListener implements ComposableFunction {
    private final LifecycleComposition wrapped;
    private final BinaryOperation content;

    /** The byte is the merged class's kind; kind 10 is the only one built. */
    public ReadyListener(LifecycleComposition wrapped, BinaryOperation content, byte kind) {
        this.wrapped = wrapped;
        this.content = content;
    }

    /** Observes the owner's lifecycle the first time; once it is created, sets the content into the composition. */
    @Override
    public Object invoke(Object owner) {
        if (!wrapped.disposed) {
            LifecycleRef lifecycle = ((Provider) owner).getLifecycle();
            wrapped.pendingContent = content;
            if (wrapped.lifecycleOwner == null) {
                wrapped.lifecycleOwner = lifecycle;
                lifecycle.addObserver(wrapped);
            } else if (lifecycle.created) {
                wrapped.parent.setContent(content);
            }
        }
        return Unit.INSTANCE;
    }
}
