package unnamed;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

/** Stand-in for Tink's proto OutputPrefixType, one instance per prefix type, and its HashType, under one merged name. */
public final class OutputPrefixOrHashType {
    /** TINK: a 0x01 byte and the key id. */
    public static final OutputPrefixOrHashType TINK = new OutputPrefixOrHashType(OutputPrefixType.TINK);
    /** LEGACY: a 0x00 byte and the key id. */
    public static final OutputPrefixOrHashType LEGACY = new OutputPrefixOrHashType(OutputPrefixType.LEGACY);
    /** RAW: no prefix. */
    public static final OutputPrefixOrHashType RAW = new OutputPrefixOrHashType(OutputPrefixType.RAW);
    /** CRUNCHY: a 0x00 byte and the key id. */
    public static final OutputPrefixOrHashType CRUNCHY = new OutputPrefixOrHashType(OutputPrefixType.CRUNCHY);

    /** The hash types SHA1, SHA224, SHA256, SHA384 and SHA512. */
    public static final OutputPrefixOrHashType SHA1 = new OutputPrefixOrHashType(HashType.SHA1);
    public static final OutputPrefixOrHashType SHA224 = new OutputPrefixOrHashType(HashType.SHA224);
    public static final OutputPrefixOrHashType SHA256 = new OutputPrefixOrHashType(HashType.SHA256);
    public static final OutputPrefixOrHashType SHA384 = new OutputPrefixOrHashType(HashType.SHA384);
    public static final OutputPrefixOrHashType SHA512 = new OutputPrefixOrHashType(HashType.SHA512);

    public final OutputPrefixType type;
    /** The hash type, for SHA1..SHA512. */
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
