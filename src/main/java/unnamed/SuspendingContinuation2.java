package unnamed;

public final class SuspendingContinuation2 extends BaseContinuation {
   public UpdateJob job;
   public Object result;
   public int stateBits;
   public final AppUpdateLauncher delegate;

   public SuspendingContinuation2(AppUpdateLauncher c, BaseContinuation d) {
      super(d);
      this.delegate = c;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // Sets the sign bit of stateBits before re-entering launchUpdateFlow with this continuation.
      this.stateBits |= Integer.MIN_VALUE;
      return this.delegate.launchUpdateFlow(null, this);
   }
}
