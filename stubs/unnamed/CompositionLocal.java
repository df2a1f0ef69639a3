package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose runtime's ProvidableCompositionLocal: a key with the default value it falls back to. */
public class CompositionLocal extends ButtonView {
    /** Gives the value that consume returns where no value is provided. */
    public final Function0<?> defaultFactory;

    /** The byte is the merged class's kind (compositionLocalOf or its static form); both are read alike here. */
    public CompositionLocal(Function0<?> defaultFactory, byte kind) {
        this.defaultFactory = defaultFactory;
    }
}
