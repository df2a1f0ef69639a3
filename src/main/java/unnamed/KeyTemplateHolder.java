/*
 * Wraps a key serialization and answers three questions from it: its id requirement, its
 * parameters as a PrefixedKey built from the type URL and output prefix type, and the key prefix
 * that prefix type implies.
 */
package unnamed;

import com.google.crypto.tink.Parameters;

public final class KeyTemplateHolder extends MapUtils {
    public final ProtoKeySerialization parameters;

    public KeyTemplateHolder(ProtoKeySerialization parameters) {
        this.parameters = parameters;
    }

    @Override
    public final Integer getCode() {
        return (Integer) parameters.idRequirement;
    }

    @Override
    public final Parameters getModule() {
        return new PrefixedKey((String) this.parameters.typeUrl, (OutputPrefixOrHashType) this.parameters.outputPrefixType);
    }

    /**
     * RAW yields an empty prefix, TINK and LEGACY/CRUNCHY delegate to TinkKeyFactories with the id
     * requirement, and any other prefix type is logged and yields null.
     */
    public final PrefixKey buildPrimitive() {
        OutputPrefixOrHashType outputPrefixType = (OutputPrefixOrHashType) this.parameters.outputPrefixType;
        Integer num = (Integer) this.parameters.idRequirement;
        if (outputPrefixType == OutputPrefixOrHashType.RAW) {
            return PrefixKey.of(new byte[0]);
        }
        if (outputPrefixType == OutputPrefixOrHashType.TINK) {
            return TinkKeyFactories.tinkKey(num);
        }
        if (outputPrefixType != OutputPrefixOrHashType.LEGACY && outputPrefixType != OutputPrefixOrHashType.CRUNCHY) {
            ErrorLogger.log("Unknown output prefix type");
            return null;
        }
        return TinkKeyFactories.legacyKey(num);
    }
}
