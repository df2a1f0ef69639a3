package unnamed;

/** Stand-in for Compose runtime's updateChangedFlags under a second name (ComposeFlags'). */
public final class Recomposition extends ComposeFlags {
    private Recomposition() {
    }
}
