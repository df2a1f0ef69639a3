package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnedContinuation extends ContinuationImpl {
    public final OwnedContinuationOwner owner;
    public Object result;
    public int label;

    public OwnedContinuation(OwnedContinuationOwner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets bit 31 of label, then re-enters owner.suspendFunction with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.suspendFunction(null, this);
    }
}
