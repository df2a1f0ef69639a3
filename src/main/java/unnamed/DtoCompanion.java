package unnamed;

public final class DtoCompanion {

    /**
     * Returns DtoSerializer.INSTANCE rather than building a serializer on each call.
     */
    public final jq1 serializer() {
        return DtoSerializer.INSTANCE;
    }
}
