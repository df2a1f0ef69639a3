/*
 * Continuation frame for StateOwner.process: when resumed it saves the result, flags the label and
 * re-enters process with three null arguments and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateOwner owner;

    public StateContinuation(StateOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this call as a resumption
        this.label |= 0x80000000;
        return this.owner.process(null, null, null, this);
    }
}
