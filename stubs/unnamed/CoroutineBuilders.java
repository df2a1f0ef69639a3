package unnamed;

/** Stand-in for the part classes of kotlinx.coroutines' BuildersKt facade (ScopeBase). */
public abstract class CoroutineBuilders {
}
