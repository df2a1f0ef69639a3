/*
 * Alignments here are Android Gravity values, not Compose Alignment objects.
 */
package unnamed;

import android.view.Gravity;

/** Stand-in for Compose's Alignment.Start, Alignment.CenterVertically and Arrangement.Start. */
public final class Alignments {
    public static final int COLUMN_ALIGNMENT = Gravity.START;
    public static final VerticalAlignment ROW_ALIGNMENT = new VerticalAlignment(Gravity.CENTER_VERTICAL);
    /** Alignment.Top. */
    public static final VerticalAlignment ROW_TOP = new VerticalAlignment(Gravity.TOP);
    public static final SpacedArrangement START_ARRANGEMENT = new SpacedArrangement(0F, true, null);

    private Alignments() {
    }
}
