package unnamed;

/** Stand-in for Compose foundation's Arrangement.spacedBy (SpacedAligned); its spacing is not drawn here. */
public final class SpacedArrangement {
    public SpacedArrangement(float space, boolean rtlMirror, Logger3 alignment) {
    }
}
