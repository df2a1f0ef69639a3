package unnamed;

public final class StartStep implements PhaseStep {

  @Override
  public final Object runStep(PhaseRunner runner, ResumeCallback continuation) {
    Object result = runner.runPhase(StepPhase.START, continuation);
    // The suspension marker is returned unchanged so the caller suspends too; any other result
    // becomes unit.
    if (result == SuspendMarker.COROUTINE_SUSPENDED) {
      return result;
    }
    return UnitValue.INSTANCE;
  }
}
