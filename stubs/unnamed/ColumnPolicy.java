package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose foundation's column measure policy: children one under another. */
public final class ColumnPolicy implements ClientState {
    @Override
    public void arrange(LinearLayout node) {
        node.setOrientation(LinearLayout.VERTICAL);
    }
}
