package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for a merged library class whose instances are coroutine context keys (kind 29 is ByteKeyElement's). */
public final class StopsSource implements CoroutineContext.Key {
    public final byte kind;

    public StopsSource(byte kind) {
        this.kind = kind;
    }
}
