/*
 * Hands out the shared TimelineStopDtoSerializer instance as a kotlinx KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    /**
     * Returns TimelineStopDtoSerializer.INSTANCE on every call.
     */
    public final KSerializer serializer() {
        return TimelineStopDtoSerializer.INSTANCE;
    }
}
