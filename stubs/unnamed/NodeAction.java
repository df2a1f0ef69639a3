package unnamed;

import android.view.View;

/** Stand-in for one of Compose UI's node actions without a value (ComposeUiNode's refresh): done to a node's View. */
public interface NodeAction {
    void apply(View node);
}
