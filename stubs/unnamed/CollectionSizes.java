package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

/** Stand-in for the shrunk libraries' shared collection and flow helpers. */
public final class CollectionSizes {
    /** kotlinx.coroutines' fuseSharedFlow: the flow itself unless a buffer is asked for, else a real channel flow over it. */
    public static Flow fuse(Flow flow, CoroutineContext context, int capacity, BufferOverflow overflow) {
        if ((capacity == 0 || capacity == -3) && overflow == BufferOverflow.SUSPEND) {
            return flow;
        }
        Flow buffered = new ChannelFlowOperatorImpl(flow, context, capacity, overflow);
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return buffered.collect(collector, continuation);
            }
        };
    }

    /** The size of a collection, else defaultSize (kotlin's collectionSizeOrDefault). */
    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }

    /** material-icons' Refresh icon as an icon button's content: the retry mark. */
    public static final TintSpec RETRY_CONTENT = new TintSpec((composer, changed) -> {
        Layouts.text("\u21bb", null, EmptyEffect.INSTANCE, (Composer) composer);
        return kotlin.Unit.INSTANCE;
    });

    /** kotlinx.coroutines' Job(): a new job for a context that has none. */
    public static kotlinx.coroutines.CompletableJob newScopeElement() {
        return kotlinx.coroutines.JobKt.Job(null);
    }

    /** kotlin's listOf(element). */
    public static java.util.List collectionOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    /** Play Core's cached update component (AppUpdateManagerFactory's), made once under the class lock. */
    public static UpdateManagerHolder updateManagerHolder;
}
