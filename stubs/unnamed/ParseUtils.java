package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for library functions that the shrinker gathered under ParseUtils. */
public final class ParseUtils {
    /** kotlinx.serialization's nullable: the serializer that also reads and writes null. */
    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
