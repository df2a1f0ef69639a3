package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose foundation's row measure policy: children side by side, at the alignment's gravity. */
public final class RowPolicy implements ClientState {
    public final VerticalAlignment alignment;

    public RowPolicy(VerticalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public void arrange(LinearLayout node) {
        node.setOrientation(LinearLayout.HORIZONTAL);
        node.setGravity(alignment.gravity);
    }
}
