package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Stand-in for the library's top-level suspend function that SuspendInvoker resumes: awaits the owner's suspendCall. */
public final class SuspendCalls {
    /** Calls owner.suspendCall and returns its result; on resumption the owner comes back from the frame. */
    public static Object call(SuspendOwner owner, Continuation continuation) {
        SuspendInvoker frame;
        if (continuation instanceof SuspendInvoker && (((SuspendInvoker) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendInvoker) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendInvoker(continuation);
        }
        if (frame.label == 0) {
            frame.label = 1;
            return owner.suspendCall(null, frame);
        }
        ResultKt.throwOnFailure(frame.result);
        return frame.result;
    }
}
