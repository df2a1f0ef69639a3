package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stand-in for kotlin's ContinuationImpl under the shrinker's name, where invokeSuspend is called r. */
public abstract class uf0 extends ContinuationImpl {

    public uf0(Continuation completion) {
        super(completion);
    }

    /** The resumption step: stores the result and re-enters the owner's state machine. */
    public abstract Object r(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return r(result);
    }
}
