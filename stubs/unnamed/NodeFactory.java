package unnamed;

import android.content.Context;
import android.view.View;

/** Stand-in for Compose UI's node constructor: makes the View of a node. */
public interface NodeFactory {
    View create(Context context);
}
