package unnamed;

/** Stand-in for library helpers the shrinker gathered into one class: Compose's packFloats (TransformOrigin(x, y)) and OkHttp's header checks. */
public final class FloatPackingAndHeaderChecks {
    /** x in the high 32 bits and y in the low 32, each as raw float bits. */
    public static long packFloats(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /** OkHttp's header name check: not empty, printable ASCII only. */
    public static void checkName(String name) {
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '\u0021' || c > '\u007e') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    /** OkHttp's header value check: tabs and printable ASCII only. */
    public static void checkValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < '\u0020' || c > '\u007e')) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }
}
