package unnamed;

import com.google.crypto.tink.Parameters;

/** Stand-in for Tink's LegacyProtoKey parameters (not for creating keys): a type URL and output prefix type. */
public final class PrefixedKey extends Parameters {
    public final String typeUrl;
    public final OutputPrefixOrHashType outputPrefixType;

    public PrefixedKey(String typeUrl, OutputPrefixOrHashType outputPrefixType) {
        this.typeUrl = typeUrl;
        this.outputPrefixType = outputPrefixType;
    }

    @Override
    public boolean hasIdRequirement() {
        return outputPrefixType != OutputPrefixOrHashType.RAW;
    }
}
