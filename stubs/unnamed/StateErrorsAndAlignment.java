package unnamed;

/** Stand-in for kotlin's error(), under the names the shrunk map overlay factories call it by. */
public final class StateErrorsAndAlignment {
    /** Fails with message (error). */
    public static void warn(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with message (error). */
    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with message (error). */
    public static void log(String message) {
        throw new IllegalStateException(message);
    }

    /** Fails with message (error). */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose foundation's spacedBy alignment lambda (kind 10: none), as the shrinker merged it here. */
    public StateErrorsAndAlignment(byte kind) {
    }

    private StateErrorsAndAlignment() {
    }
}
