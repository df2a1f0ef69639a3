package unnamed;

import android.view.View;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Compose UI's ModifierNodeElement: an element that makes (g) and updates (h) a node,
 * which here lives on the element's View from one composition to the next.
 */
public abstract class ld2 extends ViewModifier {
    /** The last element of each kind set on a View, which hands its node on to the next. */
    private static final Map<View, Map<Class<?>, ld2>> lastOnView = new WeakHashMap<>();

    /** The node this element made or took over when it was set on its View. */
    public gd2 node;

    /** Makes this element's node (create). */
    public abstract gd2 g();

    /** Brings node up to this element (update). */
    public abstract void h(gd2 node);

    /**
     * The first element of its kind on view makes a node and attaches it; a later one takes that
     * node over and updates it only when it is not equal to the element before it.
     */
    @Override
    public final void applyTo(View view) {
        ld2 previous = lastOnView.computeIfAbsent(view, key -> new HashMap<>()).put(getClass(), this);
        if (previous == null) {
            node = g();
            node.attach(view);
        } else {
            node = previous.node;
            if (!equals(previous)) {
                h(node);
            }
        }
    }
}
