package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

/** Stand-in for material3's AlertDialogFlowRow measure policy (kind 8 of a merged lambda): buttons in a row at the end. */
public final class ClientStateFactory implements ClientState {
    /** The byte is the merged class's kind; kind 8 is the only one built. */
    public ClientStateFactory(byte kind) {
    }

    @Override
    public void arrange(LinearLayout node) {
        node.setOrientation(LinearLayout.HORIZONTAL);
        node.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }
}
