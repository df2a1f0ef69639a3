/*
 * Wraps a StateFlow as a fusible flow that also exposes the current value. collect and getValue go
 * straight to the wrapped source, and fuse keeps this wrapper for requests it can already meet,
 * otherwise handing off to CollectionSizes.fuse.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class ChannelFlowAdapter implements FusibleFlow<Object>, ValueHolder {
    public final StateFlow source;
    private final Job job;

    public ChannelFlowAdapter(StateFlow source, Job job) {
        this.source = source;
        this.job = job;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        this.source.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext context, int capacity, BufferOverflow overflow) {
        // This wrapper is returned only with DROP_OLDEST and a capacity of 0, 1 or -2. For
        // example, capacity 1 keeps this, while capacity 3 or any other overflow delegates.
        return ((capacity < 0 || capacity >= 2) && capacity != -2 || overflow != BufferOverflow.DROP_OLDEST ? CollectionSizes.fuse(this, context, capacity, overflow) : this);
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
