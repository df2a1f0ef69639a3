package unnamed;

/** Stand-in for Tink's ProtoParametersSerialization: a key template's type URL, value and output prefix type. */
public final class lm {
    /** The type URL. */
    public final String i;
    /** The serialized key format. */
    public final Object h;
    /** The output prefix type. */
    public final g6 j;

    private lm(String typeUrl, Object value, g6 outputPrefixType) {
        this.i = typeUrl;
        this.h = value;
        this.j = outputPrefixType;
    }

    /** A serialization of [typeUrl], [outputPrefixType] and the key format [value]. */
    public static lm v(String typeUrl, g6 outputPrefixType, Object value) {
        return new lm(typeUrl, value, outputPrefixType);
    }
}
