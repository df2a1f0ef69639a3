package unnamed;

/** Stand-in for Tink's LegacyProtoKey parameters (not for creating keys): a type URL and output prefix type. */
public final class PrefixedKey extends fw2 {
    public final String typeUrl;
    public final OutputPrefixOrHashType outputPrefixType;

    public PrefixedKey(String typeUrl, OutputPrefixOrHashType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public boolean a() {
        return outputPrefixType != OutputPrefixOrHashType.I;
    }
}
