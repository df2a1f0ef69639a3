package unnamed;

public final class OwnerContinuation extends BaseContinuation {
	public int label;
	public final SuspendOwner owner;
	public SuspendDelegate delegate;
	public Object result;

	public OwnerContinuation(SuspendOwner owner, BaseContinuation continuation) {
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
