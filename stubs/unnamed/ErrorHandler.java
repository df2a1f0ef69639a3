package unnamed;

/** Stand-in for firebase-encoders' ObjectEncoder: encodes one value into an encoder context. */
public interface ErrorHandler {
    /** Encodes [value] into [context]. */
    void failUnsupported(Object value, Object context);
}
