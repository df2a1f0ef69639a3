package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

/** Stand-in for kotlinx.serialization's GeneratedSerializer under the shrinker's letters: c is childSerializers. */
public interface x81 extends jq1, GeneratedSerializer<Object> {
    /** The element serializers, in descriptor order. */
    jq1[] c();

    @Override
    default KSerializer<?>[] childSerializers() {
        return c();
    }
}
