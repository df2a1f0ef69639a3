package unnamed;

/** Stand-in for Compose runtime's Composition interface (dispose). */
public interface ComposeHostListener {
    void dispose();
}
