package unnamed;

import android.view.View;

/** Stand-in for Compose foundation's BringIntoViewRequesterNode: a node that its requester knows. */
public final class ScopeNode extends ModifierNode {
    public BringIntoViewRequesterImpl requester;

    /** An attached node joins its requester's nodes. */
    @Override
    public void attach(View view) {
        super.attach(view);
        if (requester != null) {
            requester.modifiers.add(this);
        }
    }
}
