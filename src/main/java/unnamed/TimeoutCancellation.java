/*
 * CancellationException for an elapsed timeout, whose message names the duration; for example,
 * 1500 gives "Timed out waiting for 1500 ms".
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellation extends CancellationException {
    public TimeoutCancellation(long durationMs) {
        super("Timed out waiting for " + durationMs + " ms");
    }

    /**
     * Installs the shared empty trace instead of capturing the stack, keeping each throw cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(StackTraces.EMPTY);
        return this;
    }
}
