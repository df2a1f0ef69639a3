package unnamed;

/** Stand-in for Compose UI's Color.toArgb, for the sRGB colours the app uses. */
public final class ColorConversions {
    /** The packed Color as an ARGB int. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    private ColorConversions() {
    }
}
