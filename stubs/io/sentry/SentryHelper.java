package io.sentry;

/** Stand-in for a Sentry class that the shrinker merged a helper into; what the helper did is not known, so it does nothing. */
public final class SentryHelper {
    /** The merged helper. */
    public static void g() {
    }

    private SentryHelper() {
    }
}
