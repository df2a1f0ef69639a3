package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose runtime's ProvidableCompositionLocal (material3's LocalBasicAlertDialogOverride). */
public final class RoundedShape extends CompositionLocal {
    public RoundedShape(Function0<?> defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
