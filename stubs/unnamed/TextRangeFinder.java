package unnamed;

/** Stand-in for Compose's AccessibilityIterators.AbstractTextSegmentIterator: text segments for a screen reader. */
public abstract class TextRangeFinder {
    private String text;

    /** Sets the text that the ranges are found in. */
    public void initialize(String text) {
        this.text = text;
    }

    /** The text that the ranges are found in. */
    public final String text() {
        return text;
    }

    /** The next segment after offset as {start, end}, or null. */
    public abstract int[] lineRangeAt(int offset);

    /** The segment before offset as {start, end}, or null. */
    public abstract int[] precedingLineRangeAt(int offset);

    /** {start, end}, or null when the range is empty or negative. */
    public final int[] range(int start, int end) {
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        return new int[] {start, end};
    }
}
