package unnamed;

import android.content.Context;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import com.schoolbusnow.student.R;

/**
 * The settings screen: the app's version, and under it whether the server wants a newer one (a tap
 * then runs onConnect, the caller's one context action without an argument), then a row for each
 * of the screen's actions.
 */
public final class VersionRow {
    /**
     * The screen for versionState: the version row (test tag "version"), the update prompt when
     * this version is no longer supported, and the rows of the notification settings (icon), the
     * notification-permission explainer (content), the API 33 action (subtitle, null below it),
     * re-entering the code (onClick, after a confirmation), the app's system settings (onConnect),
     * its system notification settings (cancelIcon) and back (cancelListener). Recomposes through
     * VersionRowContent.
     */
    public static void show(VersionInfo versionState, String versionText, ComposableFunction icon, ComposableFunction content, ComposableFunction subtitle, ComposableFunction onClick, Callback onConnect, ComposableFunction cancelIcon, ComposableFunction cancelListener, Composer composer, int changed) {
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
            composer.startReplaceableGroup(-1281764020);
            if (versionState != null && versionState.getUpdateRequired()) {
                new ScreenContentLambda((byte) 1).invoke(new ColumnScope() {}, composer, 0);
            }
            composer.endReplaceableGroup(false);
            action(R.string.settings_notifications, icon, composer);
            action(R.string.permission_title, content, composer);
            composer.startReplaceableGroup(-1281763110);
            if (subtitle != null) {
                action(R.string.settings_language, subtitle, composer);
            }
            composer.endReplaceableGroup(false);
            reenter(onClick, composer);
            action(R.string.settings_app_info, target -> onConnect.invoke(), composer);
            action(R.string.settings_system_notifications, cancelIcon, composer);
            action(R.string.action_back, cancelListener, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VersionRowContent(versionState, versionText, icon, content, subtitle, onClick, onConnect, cancelIcon, cancelListener, changed);
        }
    }

    /** A row titled label whose tap runs onClick; its test tag is "row-" and the title. */
    private static void action(int label, ComposableFunction onClick, Composer composer) {
        TitledRow.show(Strings.get(label, composer), onClick, null, composer, 0, 4);
    }

    /**
     * The re-enter row: a tap asks first, with the confirm and cancel pieces (test tags
     * "reenter-confirm" and "reenter-cancel"); confirming runs onReenter.
     */
    private static void reenter(ComposableFunction onReenter, Composer composer) {
        composer.startReplaceableGroup(-1281761500);
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.INSTANCE) {
            remembered = DimensionFactory.mutableStateOf(false);
            composer.updateRememberedValue(remembered);
        }
        SnapshotMutableState asking = (SnapshotMutableState) remembered;
        action(R.string.settings_reenter, target -> {
            asking.setValue(true);
            return null;
        }, composer);
        composer.startReplaceableGroup(-1281760310);
        if ((Boolean) asking.getValue()) {
            TintSpec confirm = new TintSpec((c, ignored) -> new ScreenContentLambda((byte) 26).invoke(null, c, 0));
            Buttons.outlinedButton(() -> {
                asking.setValue(false);
                return onReenter.invoke(null);
            }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "reenter-confirm"), true, null, null, null, null, confirm, composer, 0, 0);
            TintSpec cancel = new TintSpec((c, ignored) -> new ScreenContentLambda((byte) 27).invoke(null, c, 0));
            Buttons.outlinedButton(() -> {
                asking.setValue(false);
                return null;
            }, ParseUtils.testTag(ModifierCompanion.INSTANCE, "reenter-cancel"), true, null, null, null, null, cancel, composer, 0, 0);
        }
        composer.endReplaceableGroup(false);
        composer.endReplaceableGroup(false);
    }

    /** The version row alone, without a version state; its restart is this call again. */
    public static void showCompact(ComposableFunction onBack, Composer composer, int changed) {
        Context context = (Context) composer.consume(AndroidLocals.localContext);
        show(null, context.getString(R.string.settings_version_value, "0.2.2", 4), null, null, null, null, () -> onBack.invoke(null), null, onBack, composer, changed);
    }

    private VersionRow() {
    }
}
