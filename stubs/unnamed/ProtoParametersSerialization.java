package unnamed;

/** Stand-in for Tink's ProtoParametersSerialization: a key template's type URL, value and output prefix type. */
public final class ProtoParametersSerialization {
    /** The type URL. */
    public final String i;
    /** The serialized key format. */
    public final Object h;
    /** The output prefix type. */
    public final OutputPrefixOrHashType j;

    private ProtoParametersSerialization(String typeUrl, Object value, OutputPrefixOrHashType outputPrefixType) {
        this.i = typeUrl;
        this.h = value;
        this.j = outputPrefixType;
    }

    /** A serialization of [typeUrl], [outputPrefixType] and the key format [value]. */
    public static ProtoParametersSerialization v(String typeUrl, OutputPrefixOrHashType outputPrefixType, Object value) {
        return new ProtoParametersSerialization(typeUrl, value, outputPrefixType);
    }
}
