package unnamed;

import android.view.View;

/** Stand-in for one of Compose UI's node setters (ComposeUiNode's SetMeasurePolicy, SetModifier...): sets a value on a node's View. */
public interface NodeSetter {
    void set(View node, Object value);
}
