/*
 * Continuation state for SuspendCalls.call: on resume it stores the result, sets the sign bit of
 * label, and calls SuspendCalls.call again with null and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendInvoker extends ContinuationImpl {
    public int label;
    public SuspendOwner owner;
    public Object result;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.call(null, this);
    }

    public SuspendInvoker(final Continuation continuation) {
        super(continuation);
    }
}
