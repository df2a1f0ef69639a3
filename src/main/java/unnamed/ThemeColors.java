/*
 * Provides the composition key under which a typography set is supplied, and maps a TypographyKey
 * to one text style from the set current in the given composer. The mapping goes by the key's
 * ordinal. Ordinals 0 to 14 are the base styles in body, display, headline, label, title order,
 * each large to small, and 15 to 29 repeat that order for the emphasized styles.
 */
package unnamed;

public abstract class ThemeColors {
    public static final LocalKey themeColorsKey;

    static {
        // HomeBannerContent reads this same key and casts its value to TypographySet, so the value
        // supplied under it must be one.
        final ValueFactory obj = new ValueFactory((byte) 6);
        themeColorsKey = new LocalKey(obj, (byte) 1);
    }

    public static final TextStyleSpec colorOf(TypographyKey key, Composer composer) {
        final TypographySet typography = (TypographySet) composer.consume(ThemeColors.themeColorsKey);
        // Reordering or inserting TypographyKey constants shifts the ordinals and so changes which
        // style each key returns. Example: ordinal 16 gives bodyMediumEmphasized.
        switch (key.ordinal()) {
            case 0:
                return typography.bodyLarge;
            case 1:
                return typography.bodyMedium;
            case 2:
                return typography.bodySmall;
            case 3:
                return typography.displayLarge;
            case 4:
                return typography.displayMedium;
            case 5:
                return typography.displaySmall;
            case 6:
                return typography.headlineLarge;
            case 7:
                return typography.headlineMedium;
            case 8:
                return typography.headlineSmall;
            case 9:
                return typography.labelLarge;
            case 10:
                return typography.labelMedium;
            case 11:
                return typography.labelSmall;
            case 12:
                return typography.titleLarge;
            case 13:
                return typography.titleMedium;
            case 14:
                return typography.titleSmall;
            case 15:
                return typography.bodyLargeEmphasized;
            case 16:
                return typography.bodyMediumEmphasized;
            case 17:
                return typography.bodySmallEmphasized;
            case 18:
                return typography.displayLargeEmphasized;
            case 19:
                return typography.displayMediumEmphasized;
            case 20:
                return typography.displaySmallEmphasized;
            case 21:
                return typography.headlineLargeEmphasized;
            case 22:
                return typography.headlineMediumEmphasized;
            case 23:
                return typography.headlineSmallEmphasized;
            case 24:
                return typography.labelLargeEmphasized;
            case 25:
                return typography.labelMediumEmphasized;
            case 26:
                return typography.labelSmallEmphasized;
            case 27:
                return typography.titleLargeEmphasized;
            case 28:
                return typography.titleMediumEmphasized;
            case 29:
                return typography.titleSmallEmphasized;
            // An ordinal outside 0 to 29 reaches ErrorLogger.unreachable and returns null.
            default:
                ErrorLogger.unreachable();
                return null;
        }
    }
}
