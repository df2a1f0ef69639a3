package unnamed;

/** Stand-in for Tink's ProtoParametersSerialization: a key template's type URL, value and output prefix type. */
public final class ProtoParametersSerialization {
    /** The type URL. */
    public final String typeUrl;
    /** The serialized key format. */
    public final Object value;
    /** The output prefix type. */
    public final OutputPrefixOrHashType outputPrefixType;

    private ProtoParametersSerialization(String typeUrl, Object value, OutputPrefixOrHashType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.outputPrefixType = outputPrefixType;
    }

    /** A serialization of [typeUrl], [outputPrefixType] and the key format [value]. */
    public static ProtoParametersSerialization create(String typeUrl, OutputPrefixOrHashType outputPrefixType, Object value) {
        return new ProtoParametersSerialization(typeUrl, value, outputPrefixType);
    }
}
