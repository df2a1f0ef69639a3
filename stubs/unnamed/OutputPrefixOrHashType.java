package unnamed;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

/** Stand-in for Tink's proto OutputPrefixType, one instance per prefix type, and (`i`..`m`) its HashType, under one merged name. */
public final class OutputPrefixOrHashType {
    /** TINK: a 0x01 byte and the key id. */
    public static final OutputPrefixOrHashType G = new OutputPrefixOrHashType(OutputPrefixType.TINK);
    /** LEGACY: a 0x00 byte and the key id. */
    public static final OutputPrefixOrHashType H = new OutputPrefixOrHashType(OutputPrefixType.LEGACY);
    /** RAW: no prefix. */
    public static final OutputPrefixOrHashType I = new OutputPrefixOrHashType(OutputPrefixType.RAW);
    /** CRUNCHY: a 0x00 byte and the key id. */
    public static final OutputPrefixOrHashType J = new OutputPrefixOrHashType(OutputPrefixType.CRUNCHY);

    /** The hash types SHA1, SHA224, SHA256, SHA384 and SHA512. */
    public static final OutputPrefixOrHashType i = new OutputPrefixOrHashType(HashType.SHA1);
    public static final OutputPrefixOrHashType j = new OutputPrefixOrHashType(HashType.SHA224);
    public static final OutputPrefixOrHashType k = new OutputPrefixOrHashType(HashType.SHA256);
    public static final OutputPrefixOrHashType l = new OutputPrefixOrHashType(HashType.SHA384);
    public static final OutputPrefixOrHashType m = new OutputPrefixOrHashType(HashType.SHA512);

    public final OutputPrefixType type;
    /** The hash type, for i..m. */
    public final HashType hashType;

    private OutputPrefixOrHashType(OutputPrefixType type) {
        this.type = type;
        this.hashType = null;
    }

    private OutputPrefixOrHashType(HashType hashType) {
        this.type = null;
        this.hashType = hashType;
    }

    @Override
    public String toString() {
        return type != null ? type.toString() : hashType.toString();
    }
}
