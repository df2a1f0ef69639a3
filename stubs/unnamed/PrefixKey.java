package unnamed;

/** Stand-in for Tink's util.Bytes: an immutable byte string (here, a key's output prefix). */
public final class PrefixKey {
    public final byte[] bytes;

    private PrefixKey(byte[] bytes) {
        this.bytes = bytes;
    }

    /** A copy of [data]. */
    public static PrefixKey of(byte[] data) {
        return new PrefixKey(data.clone());
    }
}
