package unnamed;

import android.view.View;
import com.schoolbusnow.student.R;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Compose UI's ModifierNodeElement: an element that makes and updates a node,
 * which here lives on the element's View from one composition to the next.
 */
public abstract class ModifierNodeElement extends ViewModifier {
    /** The node this element made or took over when it was set on its View. */
    public ModifierNode node;

    /** Makes this element's node. */
    public abstract ModifierNode create();

    /** Brings node up to this element. */
    public abstract void update(ModifierNode node);

    /**
     * The first element of its kind on view makes a node and attaches it; a later one takes that
     * node over and updates it only when it is not equal to the element before it.
     */
    @Override
    public final void applyTo(View view) {
        // The View keeps the last element of each kind set on it, which hands its node on.
        Map<Class<?>, ModifierNodeElement> lastOnView = (Map<Class<?>, ModifierNodeElement>) view.getTag(R.id.modifier_nodes);
        if (lastOnView == null) {
            lastOnView = new HashMap<>();
            view.setTag(R.id.modifier_nodes, lastOnView);
        }
        ModifierNodeElement previous = lastOnView.put(getClass(), this);
        if (previous == null) {
            node = create();
            node.attach(view);
        } else {
            node = previous.node;
            if (!equals(previous)) {
                update(node);
            }
        }
    }
}
