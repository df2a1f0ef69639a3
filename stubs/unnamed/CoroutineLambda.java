package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Stand-in for kotlin's SuspendLambda under the shrinker's name. */
public abstract class CoroutineLambda extends SuspendLambda {
    public CoroutineLambda(int arity, CoroutineContinuation completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
