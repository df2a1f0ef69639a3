package unnamed;

import android.content.Context;
import com.schoolbusnow.student.R;

/**
 * The settings screen's version row: the app's version, and under it whether the server wants a
 * newer one; a tap then runs onConnect (the caller's one context action without an argument).
 */
public final class VersionRow {
    /**
     * The row for versionState. The screen's other actions (navigation, the API 33 action,
     * re-entering the code, the context links) come in too, but which of them this row would draw
     * can't be told from its caller: it draws none and keeps them for its restart,
     * VersionRowContent. Its test tag is "version".
     */
    public static void show(VersionInfo versionState, String versionText, ComposableFunction icon, ComposableFunction content, ComposableFunction subtitle, ComposableFunction onClick, Effect2 onConnect, ComposableFunction cancelIcon, ComposableFunction cancelListener, Composer composer, int changed) {
        composer.startRestartGroup(-1281766358);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(versionState) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(versionText) ? 0x20 : 0x10;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onConnect) ? 0x100000 : 0x80000;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x80013) != 0x80012)) {
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            String notice = versionState == null ? null
                    : versionState.getUpdateRequired() ? context.getString(R.string.settings_update_required)
                    : versionState.getNewerVersionName() != null ? context.getString(R.string.settings_update_available, versionState.getNewerVersionName())
                    : null;
            Effect modifier = ParseUtils.testTag(ModifierCompanion.INSTANCE, "version");
            if (notice != null) {
                modifier = Modifiers.clickable(modifier, onConnect);
            }
            TitledRow.lines(modifier, versionText, notice, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VersionRowContent(versionState, versionText, icon, content, subtitle, onClick, onConnect, cancelIcon, cancelListener, changed);
        }
    }

    /** The version row alone, without a version state; its restart is this call again. */
    public static void showCompact(ComposableFunction onBack, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        show(null, context.getString(R.string.settings_version_value, "0.2.2", 4), null, null, null, null, () -> onBack.invoke(null), null, onBack, composer, changed);
    }

    private VersionRow() {
    }
}
