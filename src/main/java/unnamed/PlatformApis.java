/*
 * Static pass-through helpers that each forward to one Android framework method and return its
 * result unchanged; createTextClassificationSession is the only one with logic of its own. Several
 * of these framework methods exist only on newer Android releases.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;

public abstract class PlatformApis {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

    public static List getBoundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static String[] getDigitStrings(DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    /**
     * The Icon accessors take Object and cast it, so passing anything other than an Icon throws
     * ClassCastException.
     */
    public static int getIconResId(Object $this) {
        return ((Icon) $this).getResId();
    }

    public static String getIconResPackage(Object $this) {
        return ((Icon) $this).getResPackage();
    }

    public static int getIconType(Object $this) {
        return ((Icon) $this).getType();
    }

    public static Uri getIconUri(Object $this) {
        return ((Icon) $this).getUri();
    }

    public static int getSafeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int getSafeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int getSafeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params getTextMetricsParams(TextView textView) {
        return textView.getTextMetricsParams();
    }

    public static void setFirstBaselineToTop(TextView view, int topInBoundsPx) {
        view.setFirstBaselineToTopHeight(topInBoundsPx);
    }

    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        // 0 is the framework's SEMANTIC_ACTION_NONE value, marking the action as having no
        // semantic meaning.
        builder.setSemanticAction(0);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }

    /**
     * Maps the widget kind to the framework's widget type string, then opens a classification
     * session whose context carries this app's package name.
     */
    public static TextClassifier createTextClassificationSession(Context context, WidgetKind widgetKind) {
        String string;
        TextClassificationManager systemService = context.getSystemService(TextClassificationManager.class);
        // Ordinal 0 maps to the edit-text type and 1 to the text-view type. Any other ordinal is
        // reported and null is returned, so callers must handle a null classifier.
        int i = widgetKind.ordinal();
        if (i == 0) {
            string = "edittext";
        } else if (i != 1) {
            ErrorLogger.reportUnknown();
            return null;
        } else {
            string = "textview";
        }
        String string3 = context.getPackageName();
        return systemService.createTextClassificationSession(new TextClassificationContext.Builder(string3, string).build());
    }
}
