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
        // Returns false only when j is the same instance as OutputPrefixOrHashType.I.
        return !(keySerialization.j == OutputPrefixOrHashType.I);
    }

    @Override
    public final boolean equals(Object exchange) {
        if (!(exchange instanceof KeyWrapper)) {
            return false;
        }
        ProtoParametersSerialization protoKeySerialization = ((KeyWrapper) exchange).keySerialization;
        ProtoParametersSerialization protoKeySerialization2 = this.keySerialization;
        // j is compared by identity, i and h with equals. This side's i and h must be non-null.
        return protoKeySerialization2.j == protoKeySerialization.j && (protoKeySerialization2.i).equals(protoKeySerialization.i) && (protoKeySerialization2.h).equals(protoKeySerialization.h);
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, so equal wrappers hash alike.
        return Objects.hash(keySerialization.i, keySerialization.h, keySerialization.j);
    }

    @Override
    public final String toString() {
        // h is left out of the text, so wrappers that are not equal can print identically.
        return "(typeUrl=" + keySerialization.i + ", outputPrefixType=" + keySerialization.j + ")";
    }
}
