/*
 * Finds the range of one line's content near an offset in text(), with range() and text() coming
 * from TextRangeFinder. lineRangeAt runs forward from the offset to where that line's content
 * ends, and precedingLineRangeAt runs backward to where the preceding content starts. Each first
 * skips a run of newlines and returns null when no content remains; isLineStart, despite its name,
 * marks content ends.
 */
package unnamed;

public final class LineRangeFinder extends TextRangeFinder {
    public static LineRangeFinder instance;

    @Override
    public final int[] lineRangeAt(int offset) {
        int len = text().length();
        if (len > 0 && offset < len) {
            if (offset < 0) {
                offset = 0;
            }
            while (offset < len) {
                if (text().charAt(offset) != '\n') {
                    break;
                }
                if (text().charAt(offset) != '\n' && (offset == 0 || text().charAt(offset - 1) == '\n')) {
                    break;
                }
                offset++;
            }
            // For "ab\ncd" and offset 2, the newline is skipped to 3 and end advances to 5, giving
            // the range of "cd".
            if (offset < len) {
                int end = offset + 1;
                while (end < len && !isLineStart(end)) {
                    end++;
                }
                return range(offset, end);
            }
        }
        return null;
    }

    @Override
    public final int[] precedingLineRangeAt(int offset) {
        int len = text().length();
        if (len > 0 && offset > 0) {
            if (offset > len) {
                offset = len;
            }
            while (offset > 0 && text().charAt(offset - 1) == '\n' && !isLineStart(offset)) {
                offset--;
            }
            if (offset > 0) {
                // For "ab\ncd" and offset 3, offset first backs up to 2, then start walks from 1
                // to 0, giving the range of "ab".
                int start = offset - 1;
                while (start > 0 && (text().charAt(start) == '\n' || (start != 0 && text().charAt(start - 1) != '\n'))) {
                    start--;
                }
                return range(start, offset);
            }
        }
        return null;
    }

    /**
     * True when offset follows a non-newline character and sits either at the text end or on a
     * newline.
     */
    public final boolean isLineStart(int offset) {
        return offset > 0 && text().charAt(offset - 1) != '\n'
                && (offset == text().length() || text().charAt(offset) == '\n');
    }
}
