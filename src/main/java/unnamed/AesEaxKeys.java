package unnamed;

public abstract class AesEaxKeys {
    public static final j43 keyFormat;
    public static final ex1 keyType;
    public static final d5 keyTemplate;

    static {
        j43 format = new j43(
                t6.class,
                b5.class,
                new o61((byte) 23)
        );
        keyFormat = format;
        s6.D();
        // The type URL is the lookup key for AES-EAX keys and is registered as symmetric.
        keyType = new ex1(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                b5.class,
                yq1.SYMMETRIC
        );
        keyTemplate = new d5((byte) 9);
    }
}
