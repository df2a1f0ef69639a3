package unnamed;

/** Stand-in for Compose runtime's RecomposeScopeImpl under the shrinker's name; the composer makes these. */
public final class c93 extends RecomposeScopeImpl {
}
