package unnamed;

/** Stand-in for Compose runtime's Composer under a third name; the composer that a composition makes is one of these, so it is a g81 and a Composer too. */
public final class ComposeContext extends g81 {
    public ComposeContext(Composition composition) {
        super(composition);
    }
}
