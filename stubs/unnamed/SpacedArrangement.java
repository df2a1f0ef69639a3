package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy (SpacedAligned): the space between children, in dp. */
public final class SpacedArrangement {
    public final float space;

    public SpacedArrangement(float space, boolean rtlMirror, StateErrorsAndAlignment alignment) {
        this.space = space;
    }
}
