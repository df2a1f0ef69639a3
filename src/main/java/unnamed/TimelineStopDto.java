package unnamed;

import java.time.Instant;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * One stop of a trip's timeline as the server sends it: planned time, and once known the
 * expected, arrival and departure times.
 */
public final class TimelineStopDto {
    public static final SerializerProvider Companion = new SerializerProvider();
    /** The serializers of the enum elements 5 (confidence) and 8 (status), built on first use. */
    public static final LazyValue[] childSerializers = {null, null, null, null, null,
            new LazyValue(() -> new LibrarySerializer(new EnumSerializer("com.schoolbusnow.student.network.dto.Confidence", Confidence.values()))),
            null, null,
            new LazyValue(() -> new LibrarySerializer(new EnumSerializer("com.schoolbusnow.student.network.dto.ArrivalStatus", ArrivalStatus.values())))};
    public final int seq;
    public final long stopId;
    public final String name;
    public final Instant plannedAt;
    public final Instant expectedAt;
    public final Confidence confidence;
    public final Instant arrivedAt;
    public final Instant departedAt;
    public final ArrivalStatus status;

    /**
     * The reading constructor: bit n of seen is set when element n was read. Elements 0 to 3 and 8
     * are required; the others stay null when absent.
     */
    public TimelineStopDto(int seen, int seq, long stopId, String name, Instant plannedAt, Instant expectedAt,
            Confidence confidence, Instant arrivedAt, Instant departedAt, ArrivalStatus status) {
        if ((seen & 0x10F) != 0x10F) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0x10F, TimelineStopDtoSerializer.INSTANCE.descriptor());
        }
        this.seq = seq;
        this.stopId = stopId;
        this.name = name;
        this.plannedAt = plannedAt;
        this.expectedAt = expectedAt;
        this.confidence = confidence;
        this.arrivedAt = arrivedAt;
        this.departedAt = departedAt;
        this.status = status;
    }
}
