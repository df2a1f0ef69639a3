package unnamed;

/** A row of the app's lists: a title over an optional subtitle; a tap hands the title to onClick. */
public final class TitledRow {
    /**
     * The row; bit 2 of defaults leaves the subtitle out. Its test tag is "row-" and the title.
     * Recomposes through TitledRowContent.
     */
    public static void show(String title, ComposableFunction onClick, String subtitle, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1746271574);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changed(title) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 0x20 : 0x10;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 0x100 : 0x80;
        }
        String shownSubtitle = subtitle;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 0x92)) {
            if ((defaults & 4) != 0) {
                shownSubtitle = null;
            }
            String subtitleText = shownSubtitle;
            Effect modifier = ParseUtils.testTag(Modifiers.clickable(ModifierCompanion.INSTANCE, () -> onClick.invoke(title)), "row-" + title);
            lines(modifier, title, subtitleText, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TitledRowContent(title, onClick, shownSubtitle, changed, defaults);
        }
    }

    /** A row's column: title over subtitle (left out when null), padded, in modifier. */
    static void lines(Effect modifier, String title, String subtitle, Composer composer) {
        Layouts.column(Modifiers.padding(modifier, new PaddingValuesImpl(16f, 8f, 16f, 8f)), (c, ignored) -> {
            Layouts.text(title, ThemeColors.colorOf(TypographyKey.TitleMedium, composer), ModifierCompanion.INSTANCE, composer);
            composer.startReplaceableGroup(-1746268040);
            if (subtitle != null) {
                Layouts.text(subtitle, ThemeColors.colorOf(TypographyKey.BodyMedium, composer), ModifierCompanion.INSTANCE, composer);
            }
            composer.endReplaceableGroup(false);
            return null;
        }, composer);
    }

    /** The notification settings screen; onClick goes back from it. */
    public static void showContent(ComposableFunction onClick, Effect modifier, Composer composer, int changed) {
        NotificationSettingsScreen.show(onClick, modifier, composer);
    }

    private TitledRow() {
    }
}
