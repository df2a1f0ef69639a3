/*
 * Continuation that, when resumed, stores the result, sets the top bit of label while keeping its
 * low bits, and re-enters owner.suspendCall with null and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
	public int label;
	public final SuspendOwner owner;
	public SuspendDelegate delegate;
	public Object result;

	public OwnerContinuation(SuspendOwner owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= 0x80000000;
		return this.owner.suspendCall(null, this);
	}
}
