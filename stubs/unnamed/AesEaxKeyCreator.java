/*
 * Makes AES-EAX keys from random bytes of the parameters' key size, whatever kind byte is given.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AesEaxKey;
import com.google.crypto.tink.aead.AesEaxParameters;
import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import com.google.crypto.tink.util.SecretBytes;
import java.security.GeneralSecurityException;

/** Stand-in for Tink's merged lambdas; kind 9 is AesEaxKeyManager's key creator: a new random AES-EAX key. */
public final class AesEaxKeyCreator implements MutableKeyCreationRegistry.KeyCreator<AesEaxParameters> {
    public AesEaxKeyCreator(byte kind) {
    }

    @Override
    public Key createKey(AesEaxParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return AesEaxKey.builder()
                .setParameters(parameters)
                .setKeyBytes(SecretBytes.randomBytes(parameters.getKeySizeBytes()))
                .setIdRequirement(idRequirement)
                .build();
    }
}
