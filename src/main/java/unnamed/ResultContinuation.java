package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public final SuspendFunctionOwner owner;

    public Object result;
    public int resultState;

    public StateMachine stateMachine;
    public CallFrame callFrame;

    public ResultContinuation(SuspendFunctionOwner owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Set the sign bit of resultState and keep its other bits, then re-enter owner.execute
        // with this continuation.
        this.resultState = resultState | Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
