package unnamed;

/** Stand-in for Compose UI's Dp, boxed: a length in dp. */
public final class FloatValue {
    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatValue && Float.compare(((FloatValue) other).value, value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(value);
    }

    /** Compose's Dp.equals of two unboxed values. */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
