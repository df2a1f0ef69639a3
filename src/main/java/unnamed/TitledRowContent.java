package unnamed;

import kotlin.Unit;

public final class TitledRowContent implements BinaryOperation {
    public final ComposableFunction $content;
    public final int $content$iv;
    public final int $default;
    public final String $subtitle;
    public final String $title;

    public TitledRowContent(String str, ComposableFunction content, String subtitle, int i, int i2) {
        this.$title = str;
        this.$content = content;
        this.$subtitle = subtitle;
        this.$content$iv = i;
        this.$default = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        Composer $composer = (Composer) composer;
        // Bit 1 is always set in the flags passed on, whatever $content$iv held.
        int changed = Recomposition.updateChangedFlags(this.$content$iv | 1);
        TitledRow.show(this.$title, this.$content, this.$subtitle, $composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
