package unnamed;

/** Stand-in for the shared empty stack trace of Compose's cancellation exceptions. */
public final class StackTraces {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
