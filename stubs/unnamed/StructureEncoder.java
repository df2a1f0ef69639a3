package unnamed;

/** Stand-in for Compose foundation's PaddingValues(bottom = ...) as R8 left it. */
public final class StructureEncoder {
    /** Padding of bottom dp under, none elsewhere. */
    public static PaddingValuesImpl toDp(float bottom) {
        return new PaddingValuesImpl(0f, 0f, 0f, bottom);
    }

    private StructureEncoder() {
    }
}
