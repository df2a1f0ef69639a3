/*
 * Lists three handle kinds: a cursor and the two ends of a selection.
 */
package unnamed;

public enum SelectionHandleType {
    Cursor,
    SelectionStart,
    SelectionEnd
}
