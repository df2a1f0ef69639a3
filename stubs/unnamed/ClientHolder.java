package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines' CoroutineScope under the shrinker's name. */
public interface ClientHolder extends CoroutineScope {
    /** The scope's coroutineContext. */
    default ScopeContext getScopeContext() {
        return new ScopeContext(getCoroutineContext());
    }
}
