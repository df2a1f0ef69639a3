/*
 * Builds SEPARATOR_LINE once through StringHelpers.repeat, then joins two copies with a newline.
 */
package unnamed;

public abstract class SeparatorStrings {
    public static final String SEPARATOR_LINE = StringHelpers.repeat(10, "H");
    public static final String DOUBLE_SEPARATOR_LINE = SEPARATOR_LINE + "\n" + SEPARATOR_LINE;
}
