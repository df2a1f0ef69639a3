package unnamed;

/** Stand-in for Compose's value-class equality of packed longs (Color.equals-impl0). */
public final class PackedValues {
    /** True when the packed bits are the same. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
