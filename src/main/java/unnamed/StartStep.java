/*
 * Runs the START phase, passing a suspension marker straight back and otherwise completing with
 * Unit, discarding the phase result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StartStep implements PhaseStep {

  @Override
  public final Object runStep(PhaseRunner runner, Continuation continuation) {
    Object result = runner.runPhase(StepPhase.START, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
