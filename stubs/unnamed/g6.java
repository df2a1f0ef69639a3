package unnamed;

import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.proto.OutputPrefixType;

/** Stand-in for Tink's proto OutputPrefixType, one instance per prefix type, and (`i`..`m`) its HashType, under one merged name. */
public final class g6 {
    /** TINK: a 0x01 byte and the key id. */
    public static final g6 G = new g6(OutputPrefixType.TINK);
    /** LEGACY: a 0x00 byte and the key id. */
    public static final g6 H = new g6(OutputPrefixType.LEGACY);
    /** RAW: no prefix. */
    public static final g6 I = new g6(OutputPrefixType.RAW);
    /** CRUNCHY: a 0x00 byte and the key id. */
    public static final g6 J = new g6(OutputPrefixType.CRUNCHY);

    /** The hash types SHA1, SHA224, SHA256, SHA384 and SHA512. */
    public static final g6 i = new g6(HashType.SHA1);
    public static final g6 j = new g6(HashType.SHA224);
    public static final g6 k = new g6(HashType.SHA256);
    public static final g6 l = new g6(HashType.SHA384);
    public static final g6 m = new g6(HashType.SHA512);

    public final OutputPrefixType type;
    /** The hash type, for i..m. */
    public final HashType hashType;

    private g6(OutputPrefixType type) {
        this.type = type;
        this.hashType = null;
    }

    private g6(HashType hashType) {
        this.type = null;
        this.hashType = hashType;
    }

    @Override
    public String toString() {
        return type != null ? type.toString() : hashType.toString();
    }
}
