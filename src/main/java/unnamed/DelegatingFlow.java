/*
 * Binding that forwards getSource to its delegate unchanged. On collect, it wraps the caller's
 * action in a CollectorWrapper before passing it and the continuation to the delegate, so values
 * reach the action only through that wrapper.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingFlow implements Binding {
    public final Binding delegate;

    public DelegatingFlow(Binding delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Source getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final Object collect(BinaryOperation action, Continuation continuation) {
        CollectorWrapper wrapped = new CollectorWrapper(action, null, (byte) 0);
        return this.delegate.collect(wrapped, continuation);
    }
}
