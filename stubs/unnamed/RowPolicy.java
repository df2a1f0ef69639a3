package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;

/** Stand-in for Compose foundation's row measure policy: children side by side, space dp apart, at the alignment's gravity. */
public final class RowPolicy implements ClientState {
    public final VerticalAlignment alignment;
    public final float space;

    public RowPolicy(VerticalAlignment alignment, float space) {
        this.alignment = alignment;
        this.space = space;
    }

    @Override
    public void arrange(LinearLayout node) {
        node.setOrientation(LinearLayout.HORIZONTAL);
        node.setGravity(alignment.gravity);
        // The space between children is an empty divider of its width.
        GradientDrawable gap = new GradientDrawable();
        gap.setSize(Layouts.px(node.getContext(), space), 0);
        node.setDividerDrawable(gap);
        node.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }
}
