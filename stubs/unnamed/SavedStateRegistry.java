package unnamed;

/**
 * Stand-in for a class the shrinker merged from Tink's KeysetHandle (ProviderFactory's) and the
 * state a lifecycle owner publishes (PolicySource's, most likely androidx.savedstate's
 * SavedStateRegistry); PolicySource names it only as a type.
 */
public final class SavedStateRegistry {
}
