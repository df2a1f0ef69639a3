package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.subtle.AesEaxJce;
import java.security.GeneralSecurityException;

/** Stand-in for Tink's merged method references; kind 23 is AesEaxJce::create, which makes an AES-EAX Aead of a key. */
public final class TinkKeyFunctions implements PrimitiveConstructor.PrimitiveConstructionFunction<Key, Aead> {
    public TinkKeyFunctions(byte kind) {
    }

    @Override
    public Aead constructPrimitive(Key key) throws GeneralSecurityException {
        return AesEaxJce.create((AesEaxKey) key);
    }
}
