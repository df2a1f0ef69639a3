/*
 * Carries AppUpdateLauncher.launchUpdateIfAvailable across a suspension: when resumed,
 * invokeSuspend keeps the result and calls that method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateLaunchContinuation extends ContinuationImpl {
   public ActivityLauncher job;
   public Object result;
   public int stateBits;
   public final AppUpdateLauncher delegate;

   public UpdateLaunchContinuation(AppUpdateLauncher c, ContinuationImpl d) {
      super(d);
      this.delegate = c;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of stateBits before re-entering launchUpdateIfAvailable with this continuation.
      this.stateBits |= Integer.MIN_VALUE;
      return this.delegate.launchUpdateIfAvailable(null, this);
   }
}
