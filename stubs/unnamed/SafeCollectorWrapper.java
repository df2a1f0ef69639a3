package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/** Stand-in for kotlinx.coroutines' SafeCollector: wraps the real one. */
public final class SafeCollectorWrapper implements FlowCollector {
    private final SafeCollector collector;

    public SafeCollectorWrapper(FlowCollector collector, CoroutineContext context) {
        this.collector = new SafeCollector(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    public void releaseIntercepted() {
        collector.releaseIntercepted();
    }
}
