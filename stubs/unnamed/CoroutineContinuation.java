package unnamed;

import kotlin.coroutines.Continuation;

/** Stand-in for kotlin's Continuation under the shrinker's name. */
public interface CoroutineContinuation extends Continuation<Object> {
}
