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

    /** A copy of the bytes. */
    public byte[] toBytes() {
        return bytes.clone();
    }

    /** Equal when the bytes are equal, as Tink's Bytes (PrefixMap keys its lists by prefix). */
    @Override
    public boolean equals(Object other) {
        return other instanceof PrefixKey && java.util.Arrays.equals(bytes, ((PrefixKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return java.util.Arrays.hashCode(bytes);
    }
}
