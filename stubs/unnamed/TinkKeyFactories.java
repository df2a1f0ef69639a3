package unnamed;

import com.google.crypto.tink.internal.OutputPrefixUtil;

/** Stand-in for Tink's OutputPrefixUtil: the 5-byte output prefixes of keys with an id. */
public final class TinkKeyFactories {
    /** 0x00 and the big-endian key id (LEGACY and CRUNCHY keys). */
    public static PrefixKey legacyKey(Integer id) {
        return PrefixKey.of(OutputPrefixUtil.getLegacyOutputPrefix(id).toByteArray());
    }

    /** 0x01 and the big-endian key id (TINK keys). */
    public static PrefixKey tinkKey(Integer id) {
        return PrefixKey.of(OutputPrefixUtil.getTinkOutputPrefix(id).toByteArray());
    }
}
