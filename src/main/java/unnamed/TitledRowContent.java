/*
 * Replays one TitledRow.show call with the title, content, subtitle and flags captured at
 * construction, using the composer passed to invoke.
 */
package unnamed;

import kotlin.Unit;

public final class TitledRowContent implements BinaryOperation {
    public final ComposableFunction $content;
    public final int $content$iv;
    public final int $default;
    public final String $subtitle;
    public final String $title;

    public TitledRowContent(String title, ComposableFunction content, String subtitle, int changed, int defaults) {
        this.$title = title;
        this.$content = content;
        this.$subtitle = subtitle;
        this.$content$iv = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // The second invoke argument is ignored. The captured changed flags are OR'd with 1 before
        // updateChangedFlags, and the defaults pass through unchanged.
        int changed = Recomposition.updateChangedFlags(this.$content$iv | 1);
        TitledRow.show(this.$title, this.$content, this.$subtitle, $composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
