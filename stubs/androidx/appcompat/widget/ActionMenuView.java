package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

import unnamed.ActionCallback;
import unnamed.MenuItemClickListener;

/** Stand-in for AppCompat's ActionMenuView: the menu callbacks it is given, under the shrinker's field names. */
public class ActionMenuView extends LinearLayout {
    /** The menu presenter's callback. */
    public ActionCallback B;
    /** The listener told of item clicks. */
    public MenuItemClickListener G;

    public ActionMenuView(Context context) {
        super(context);
    }
}
