package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

/** Stand-in for Tink's proto OutputPrefixType: one instance per prefix type, named as Tink names it. */
public final class g6 {
    /** TINK: a 0x01 byte and the key id. */
    public static final g6 G = new g6(OutputPrefixType.TINK);
    /** LEGACY: a 0x00 byte and the key id. */
    public static final g6 H = new g6(OutputPrefixType.LEGACY);
    /** RAW: no prefix. */
    public static final g6 I = new g6(OutputPrefixType.RAW);
    /** CRUNCHY: a 0x00 byte and the key id. */
    public static final g6 J = new g6(OutputPrefixType.CRUNCHY);

    public final OutputPrefixType type;

    private g6(OutputPrefixType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
