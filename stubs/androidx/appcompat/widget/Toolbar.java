package androidx.appcompat.widget;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ToolbarItemClickListener;

/** Stand-in for AppCompat's Toolbar: its menu providers (`M`) and item click listener (`O`). */
public class Toolbar extends FrameLayout {
    /** androidx.core's MenuHostHelper: `j` is the list of menu provider entries. */
    public static final class MenuHostHelper {
        public final CopyOnWriteArrayList<Object> j = new CopyOnWriteArrayList<>();
    }

    public final MenuHostHelper M = new MenuHostHelper();
    /** The listener told of menu item clicks that no provider handled. */
    public ToolbarItemClickListener O;

    public Toolbar(Context context) {
        super(context);
    }
}
