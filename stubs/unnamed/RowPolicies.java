package unnamed;

/** Stand-in for Compose foundation's rowMeasurePolicy. */
public final class RowPolicies {
    /**
     * The composer and changed are ignored, so each call builds a new policy, where Compose
     * remembers it.
     */
    public static RowPolicy create(SpacedArrangement arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowPolicy(alignment, arrangement.space);
    }

    private RowPolicies() {
    }
}
