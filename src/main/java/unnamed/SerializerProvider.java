package unnamed;

public final class SerializerProvider {
    /**
     * Returns ModelSerializer.INSTANCE on every call.
     */
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
