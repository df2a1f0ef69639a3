package unnamed;

import android.widget.LinearLayout;

/** Stand-in for Compose UI's MeasurePolicy: how a layout node places its children. */
public interface ClientState {
    void arrange(LinearLayout node);
}
