package unnamed;

/** Stand-in for material3's Text: the text in style, as a TextView (the other parameters are left at their defaults by the callers). */
public final class TextElement {
    public static void show(String text, Effect modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object decoration, Object align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyleSpec style, Composer composer, int changed, int changed1,
            int defaults) {
        Layouts.text(text, style, modifier == null ? EmptyEffect.INSTANCE : modifier, composer);
    }

    private TextElement() {
    }
}
