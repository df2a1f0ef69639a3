package unnamed;

import java.util.concurrent.CancellationException;

/** Stand-in for kotlinx.coroutines' AbortFlowException: stops a collection early, naming the collector that stopped it. */
public final class ValueSetterSignal extends CancellationException {
    public final Object owner;

    public ValueSetterSignal(Object owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
