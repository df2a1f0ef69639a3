package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for material3's LocalTypography default (kind 6 of a merged lambda): `{ Typography() }`. */
public final class ValueFactory implements Function0<Object> {
    /** The byte is the merged class's kind; kind 6 is the only one built. */
    public ValueFactory(byte kind) {
    }

    @Override
    public Object invoke() {
        return new TypographySet();
    }
}
