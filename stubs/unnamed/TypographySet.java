package unnamed;

/** Stand-in for material3's Typography: the baseline type scale (font sizes in sp), emphasized styles alike. */
public final class TypographySet {
    public final TextStyleSpec displayLarge = new TextStyleSpec(57f);
    public final TextStyleSpec displayMedium = new TextStyleSpec(45f);
    public final TextStyleSpec displaySmall = new TextStyleSpec(36f);
    public final TextStyleSpec headlineLarge = new TextStyleSpec(32f);
    public final TextStyleSpec headlineMedium = new TextStyleSpec(28f);
    public final TextStyleSpec headlineSmall = new TextStyleSpec(24f);
    public final TextStyleSpec titleLarge = new TextStyleSpec(22f);
    public final TextStyleSpec titleMedium = new TextStyleSpec(16f);
    public final TextStyleSpec titleSmall = new TextStyleSpec(14f);
    public final TextStyleSpec bodyLarge = new TextStyleSpec(16f);
    public final TextStyleSpec bodyMedium = new TextStyleSpec(14f);
    public final TextStyleSpec bodySmall = new TextStyleSpec(12f);
    public final TextStyleSpec labelLarge = new TextStyleSpec(14f);
    public final TextStyleSpec labelMedium = new TextStyleSpec(12f);
    public final TextStyleSpec labelSmall = new TextStyleSpec(11f);
    public TypographySet() {
    }

    /**
     * Each emphasized field here is the same object as its baseline style, so the two compare
     * equal. In material3 the emphasized styles use a heavier font weight and are not equal to the
     * baseline ones.
     */
    public final TextStyleSpec displayLargeEmphasized = displayLarge;
    public final TextStyleSpec displayMediumEmphasized = displayMedium;
    public final TextStyleSpec displaySmallEmphasized = displaySmall;
    public final TextStyleSpec headlineLargeEmphasized = headlineLarge;
    public final TextStyleSpec headlineMediumEmphasized = headlineMedium;
    public final TextStyleSpec headlineSmallEmphasized = headlineSmall;
    public final TextStyleSpec titleLargeEmphasized = titleLarge;
    public final TextStyleSpec titleMediumEmphasized = titleMedium;
    public final TextStyleSpec titleSmallEmphasized = titleSmall;
    public final TextStyleSpec bodyLargeEmphasized = bodyLarge;
    public final TextStyleSpec bodyMediumEmphasized = bodyMedium;
    public final TextStyleSpec bodySmallEmphasized = bodySmall;
    public final TextStyleSpec labelLargeEmphasized = labelLarge;
    public final TextStyleSpec labelMediumEmphasized = labelMedium;
    public final TextStyleSpec labelSmallEmphasized = labelSmall;
}
