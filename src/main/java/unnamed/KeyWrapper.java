package unnamed;

import com.google.crypto.tink.Parameters;
import java.util.Objects;

public final class KeyWrapper extends Parameters {
    public final ProtoParametersSerialization keySerialization;

    public KeyWrapper(ProtoParametersSerialization serialization) {
        this.keySerialization = serialization;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Returns false only when outputPrefixType is the same instance as OutputPrefixOrHashType.RAW.
        return !(keySerialization.outputPrefixType == OutputPrefixOrHashType.RAW);
    }

    @Override
    public final boolean equals(Object exchange) {
        if (!(exchange instanceof KeyWrapper)) {
            return false;
        }
        ProtoParametersSerialization protoKeySerialization = ((KeyWrapper) exchange).keySerialization;
        ProtoParametersSerialization protoKeySerialization2 = this.keySerialization;
        // outputPrefixType is compared by identity, typeUrl and value with equals. This side's typeUrl and value must be non-null.
        return protoKeySerialization2.outputPrefixType == protoKeySerialization.outputPrefixType && (protoKeySerialization2.typeUrl).equals(protoKeySerialization.typeUrl) && (protoKeySerialization2.value).equals(protoKeySerialization.value);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal wrappers hash alike.
        return Objects.hash(keySerialization.typeUrl, keySerialization.value, keySerialization.outputPrefixType);
    }

    @Override
    public final String toString() {
        // value is left out of the text, so wrappers that are not equal can print identically.
        return "(typeUrl=" + keySerialization.typeUrl + ", outputPrefixType=" + keySerialization.outputPrefixType + ")";
    }
}
