/*
 * Builds three static Tink objects once, when the class is initialized. keyFormat is a
 * PrimitiveConstructor that turns AesEaxKey objects into Aead primitives through a
 * TinkKeyFunctions instance. keyType is a legacy KeyManager for the AesEaxKey type URL, with
 * symmetric key material read by the proto parser. keyTemplate is an AesEaxKeyCreator.
 */
package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.LegacyKeyManagerImpl;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.proto.KeyData;

public abstract class AesEaxKeys {
    public static final PrimitiveConstructor<Key, Aead> keyFormat;
    public static final KeyManager<Aead> keyType;
    public static final AesEaxKeyCreator keyTemplate;

    static {
        // The raw cast lets TinkKeyFunctions pass as a PrimitiveConstructionFunction, and the
        // suppressed warnings belong to that cast.
        @SuppressWarnings({"unchecked", "rawtypes"})
        PrimitiveConstructor<Key, Aead> format = PrimitiveConstructor.create(
                (PrimitiveConstructor.PrimitiveConstructionFunction) new TinkKeyFunctions((byte) 23),
                AesEaxKey.class,
                Aead.class
        );
        keyFormat = format;
        keyType = LegacyKeyManagerImpl.create(
                "type.googleapis.com/google.crypto.tink.AesEaxKey",
                Aead.class,
                KeyData.KeyMaterialType.SYMMETRIC,
                com.google.crypto.tink.proto.AesEaxKey.parser()
        );
        keyTemplate = new AesEaxKeyCreator((byte) 9);
    }
}
