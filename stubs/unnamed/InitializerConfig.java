package unnamed;

/** Stand-in for the androidx.startup initializer argument that a no-op runnable is made with. */
public final class InitializerConfig {
}
