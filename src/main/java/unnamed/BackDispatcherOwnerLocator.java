/*
 * Resolves the back-press dispatcher owner for the current composition by trying three sources in
 * order: a value provided for dispatcherKey, an owner tagged on the composition's view or on any
 * of its view ancestors, and finally the context chain. Each stage opens one replaceable group
 * with a fixed key and closes it before the next stage, so the composer sees the same group shape
 * whichever source succeeds. The result is null when all three sources fail.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.OnBackPressedDispatcherOwner;

import com.schoolbusnow.student.R;

public abstract class BackDispatcherOwnerLocator {
    /**
     * A value provided for this key wins over both fallback lookups in
     * currentOnBackPressedDispatcherOwner.
     */
    public static final CompositionLocal dispatcherKey;

    static {
        LocalFactory factory = new LocalFactory((byte) 9);
        dispatcherKey = new CompositionLocal(factory, (byte) 0);
    }

    public static OnBackPressedDispatcherOwner currentOnBackPressedDispatcherOwner(Composer composer) {
        OnBackPressedDispatcherOwner consumed = (OnBackPressedDispatcherOwner) composer.consume(dispatcherKey);
        if (consumed == null) {
            composer.startReplaceableGroup(1208426157);
            View view = (View) composer.consume(AndroidLocals.localView);

            // Walk up the view tree looking for a tagged owner
            View current = view;
            // With no local view, the walk is skipped and only the context fallback remains.
            if (current != null) {
                while (true) {
                    Object tag = current.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                    if (tag instanceof OnBackPressedDispatcherOwner) {
                        consumed = (OnBackPressedDispatcherOwner) tag;
                    } else {
                        consumed = null;
                    }
                    if (consumed != null) {
                        break;
                    }
                    // A parent that is not a View, including null, ends the walk with consumed
                    // still null.
                    ViewParent parent = ViewUtils.parentOf(current);
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                    if (current == null) {
                        break;
                    }
                }
            }
        } else {
            composer.startReplaceableGroup(1208423708);
        }
        // Closes whichever of the two groups above was opened.
        composer.endReplaceableGroup(false);
        if (consumed == null) {
            composer.startReplaceableGroup(1208428160);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            Context outOwner = null;
            Context candidate = context;
            while (true) {
                // A context that is not a ContextWrapper ends the search with null, even if it
                // implements the owner interface itself. Wrappers are unwrapped through
                // getBaseContext until one of them is an owner.
                if (!(candidate instanceof ContextWrapper)) {
                    candidate = outOwner;
                    break;
                }
                if (candidate instanceof OnBackPressedDispatcherOwner) {
                    break;
                }
                candidate = ((ContextWrapper) candidate).getBaseContext();
            }
            OnBackPressedDispatcherOwner owner = (OnBackPressedDispatcherOwner) candidate;
            composer.endReplaceableGroup(false);
            return owner;
        } else {
            composer.startReplaceableGroup(1208423789);
            composer.endReplaceableGroup(false);
            return consumed;
        }
    }
}
