/*
 * Shared ErrorHandler singleton: failUnsupported always throws the exception
 * BuilderUtils.unsupportedException builds from the first argument, and the second argument is
 * ignored.
 */
package unnamed;

public final class ClientMetricsNoOp implements ErrorHandler {
    public static final ClientMetricsNoOp INSTANCE = new ClientMetricsNoOp();

    static {
        FieldKeys.of("clientMetrics");
    }

    @Override
    public final void failUnsupported(Object obj, Object obj2) {
        throw BuilderUtils.unsupportedException(obj);
    }
}
