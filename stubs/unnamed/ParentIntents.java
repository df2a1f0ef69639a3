package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/** Stand-in for androidx.core's NavUtils.getParentActivityIntent. */
public final class ParentIntents {
    /** An intent for the manifest parent of [component], or null when it has none. */
    public static Intent resolve(Context context, ComponentName component) throws PackageManager.NameNotFoundException {
        ActivityInfo info = context.getPackageManager().getActivityInfo(component, PackageManager.GET_META_DATA);
        String parent = info.parentActivityName;
        if (parent == null && info.metaData != null) {
            parent = info.metaData.getString("android.support.PARENT_ACTIVITY");
        }
        if (parent == null) {
            return null;
        }
        if (parent.charAt(0) == '.') {
            parent = context.getPackageName() + parent;
        }
        // This always gives a bare component intent; NavUtils uses Intent.makeMainActivity when
        // the parent has no parent itself.
        return new Intent().setComponent(new ComponentName(component.getPackageName(), parent));
    }
}
