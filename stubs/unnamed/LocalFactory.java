package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for the merged default-value lambda of a CompositionLocal that has no default: `{ null }`. */
public final class LocalFactory implements Function0<Object> {
    /** The byte is the merged class's kind; kind 9 is the only one built. */
    public LocalFactory(byte kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
