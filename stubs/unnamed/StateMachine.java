package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for kotlin's SuspendLambda, where create takes the completion first. */
public abstract class StateMachine extends SuspendLambda {

    public StateMachine(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** A fresh copy of this lambda that completes into completion, for one run with value. */
    public abstract Continuation<Object> create(Continuation<?> completion, Object value);

    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) create(completion, value);
    }
}
