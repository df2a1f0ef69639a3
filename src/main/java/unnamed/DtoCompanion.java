package unnamed;

public final class DtoCompanion {

    /**
     * Returns RegisterRequestSerializer.INSTANCE rather than building a serializer on each call.
     */
    public final Serializer serializer() {
        return RegisterRequestSerializer.INSTANCE;
    }
}
