package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object savedObject;
    public SuspendContinuationLocal savedState;
    public int savedInt;
    public int savedIndex;
    public Object result;
    public int label;
    public final SuspendContinuationOwner owner;

    public SuspendContinuation(SuspendContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before owner.suspendFunction is re-entered with this object.
        this.result = result;
        // The sign bit marks a resumed call
        label |= 0x80000000;
        // For example, label 1 becomes 0x80000001; the lower bits are kept.
        return owner.suspendFunction(null, null, this);
    }
}
