package unnamed;

import com.google.crypto.tink.KeyManager;
import com.google.crypto.tink.internal.LegacyKeyManagerImpl;
import com.google.crypto.tink.proto.KeyData;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

/** Stand-in for Tink's LegacyKeyManagerImpl: holds the real key manager for one key type URL. */
public final class ex1 {
    public final KeyManager manager;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ex1(String typeUrl, Class primitiveClass, KeyData.KeyMaterialType keyMaterialType, Parser<? extends MessageLite> keyParser) {
        this.manager = LegacyKeyManagerImpl.create(typeUrl, primitiveClass, keyMaterialType, keyParser);
    }
}
