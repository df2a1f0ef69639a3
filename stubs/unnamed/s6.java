package unnamed;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.protobuf.Parser;

/** Stand-in for Tink's proto AesEaxKey message. */
public final class s6 {
    /** The parser of serialized AesEaxKey protos. */
    public static Parser<AesEaxKey> D() {
        return AesEaxKey.parser();
    }
}
