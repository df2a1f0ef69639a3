package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.aead.AesEaxKey;

public abstract class AesEaxKeys {
    public static final j43 keyFormat;
    public static final ex1 keyType;
    public static final AesEaxKeyCreator keyTemplate;

    static {
        j43 format = new j43(
                AesEaxKey.class,
                Aead.class,
                new TinkKeyFunctions((byte) 23)
        );
        keyFormat = format;
        // The type URL is the lookup key for AES-EAX keys and is registered as symmetric.
        keyType = new ex1(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                Aead.class,
                yq1.SYMMETRIC,
                s6.D()
        );
        keyTemplate = new AesEaxKeyCreator((byte) 9);
    }
}
