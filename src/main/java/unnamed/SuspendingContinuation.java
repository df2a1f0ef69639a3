/*
 * Continuation for SuspendingOperation.execute. On resumption, invokeSuspend saves the result and
 * sets the sign bit of resultState, leaving its other bits unchanged. It then re-enters execute
 * with a null first argument and this continuation; its other fields are not touched here.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {

    public final SuspendingOperation owner;

    public Object[] spilledLocals;

    public int index;

    public CallFrameState frame;

    /**
     * Результат, переданный в invokeSuspend
     */
    public Object result;

    /**
     * Состояние выполнения suspend функции
     */
    public int resultState;

    public int labelIndex;

    public SuspendingContinuation(SuspendingOperation owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resultState |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }

}
