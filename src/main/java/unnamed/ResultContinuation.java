/*
 * Continuation that carries a suspended call of owner.execute. invokeSuspend stores the incoming
 * result and sets the sign bit of resultState while keeping its lower bits. It then calls execute
 * again with two null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final SuspendFunctionOwner owner;

    public Object result;
    public int resultState;

    public StateMachine stateMachine;
    public CallFrame callFrame;

    public ResultContinuation(SuspendFunctionOwner owner, ContinuationImpl baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState = resultState | Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
