/*
 * Replays one VersionRow.show call with the nine values captured at construction, using the
 * composer given to invoke. The constructor takes its arguments in the same order as the call, so
 * any change to show's signature must be mirrored in both places.
 */
package unnamed;

import kotlin.Unit;

public final class VersionRowContent implements BinaryOperation {
    public final ComposableFunction $cancelIcon;
    public final ComposableFunction $cancelListener;
    public final ComposableFunction $content;
    public final ComposableFunction $icon;
    public final ComposableFunction $onClick;
    public final Callback $onConnect;
    public final ComposableFunction $subtitle;
    public final VersionInfo $versionState;
    public final String $versionText;

    public VersionRowContent(VersionInfo versionInfo, String str, ComposableFunction icon, ComposableFunction content, ComposableFunction subtitle, ComposableFunction onClick, Callback onConnect, ComposableFunction cancelIcon, ComposableFunction cancelListener, int i) {
        this.$versionState = versionInfo;
        this.$versionText = str;
        this.$icon = icon;
        this.$content = content;
        this.$subtitle = subtitle;
        this.$onClick = onClick;
        this.$onConnect = onConnect;
        this.$cancelIcon = cancelIcon;
        this.$cancelListener = cancelListener;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // The changed flags come from updateChangedFlags(1), not from any captured value, and the
        // second invoke argument is not read.
        int changed = Recomposition.updateChangedFlags(1);
        VersionRow.show(this.$versionState, this.$versionText, this.$icon, this.$content, this.$subtitle, this.$onClick, this.$onConnect, this.$cancelIcon, this.$cancelListener, $composer, changed);
        return Unit.INSTANCE;
    }
}
