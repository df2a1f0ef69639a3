package unnamed;

/** Stand-in for Compose foundation's columnMeasurePolicy. */
public final class ColumnPolicies {
    /**
     * Unlike Compose's, arrangement and alignment are ignored.
     */
    public static ColumnPolicy create(SpacedArrangement arrangement, int alignment, Composer composer, int changed) {
        return new ColumnPolicy();
    }

    private ColumnPolicies() {
    }
}
