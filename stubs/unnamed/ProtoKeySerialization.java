package unnamed;

/** Stand-in for Tink's ProtoKeySerialization: a serialized key with its type URL, prefix type and id. */
public final class ProtoKeySerialization {
    public final Object typeUrl;
    public final Object value;
    public final Object keyMaterialType;
    public final Object outputPrefixType;
    public final Object idRequirement;

    private ProtoKeySerialization(String typeUrl, Object value, Object keyMaterialType, OutputPrefixOrHashType outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    /** A serialized key; [idRequirement] is null for RAW keys. */
    public static ProtoKeySerialization create(String typeUrl, Object value, Object keyMaterialType, OutputPrefixOrHashType outputPrefixType, Integer idRequirement) {
        return new ProtoKeySerialization(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
