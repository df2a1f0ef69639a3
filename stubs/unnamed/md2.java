package unnamed;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** Stand-in for library top-level functions that the shrinker gathered under md2. */
public final class md2 {
    /** kotlinx.serialization's nullable: the serializer that also reads and writes null. */
    public static jq1 C(jq1 serializer) {
        return new LibrarySerializer(BuiltinSerializersKt.getNullable(serializer));
    }

    /** Compose UI's materializeModifier: the modifier as set on the node (ParseUtils.resolveEffect). */
    public static Effect I(Composer composer, Effect modifier) {
        return ParseUtils.resolveEffect(composer, modifier);
    }
}
