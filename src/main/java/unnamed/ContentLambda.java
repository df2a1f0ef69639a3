/*
 * Captures the arguments of a state content render so the composition can call it again with a
 * composer. invoke ignores the second argument's value and renders again with the captured state,
 * modifier, content and colors.
 */
package unnamed;

import kotlin.Unit;

public final class ContentLambda extends ArityLambda implements BinaryOperation {
    public final StateHolder $state;
    public final Callback $modifier;
    public final ContentSlot $content;
    public final TintSpec $colors;
    public final int $$changed;
    public final byte $$default;

    public ContentLambda(final StateHolder $state, final Callback $modifier, final ContentSlot $content, final TintSpec $colors, final int $$changed, final int $$default) {
        super(2);
        this.$state = $state;
        this.$modifier = $modifier;
        this.$content = $content;
        this.$colors = $colors;
        this.$$changed = $$changed;
        this.$$default = (byte) $$default;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0 is forced on in the changed flags before they are updated; the default mask passes
        // through unchanged.
        StateContent.render(this.$state, this.$modifier, this.$content, this.$colors, composer, ComposeFlags.updateChangedFlags(this.$$changed | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
