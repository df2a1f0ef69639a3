package unnamed;

/** Stand-in for firebase-encoders' generated-encoder helpers. */
public final class BuilderUtils {
    /** The exception an encoder throws for a value it may not encode. */
    public static RuntimeException unsupportedException(Object value) {
        return new UnsupportedOperationException("No encoder for " + value.getClass().getName());
    }
}
