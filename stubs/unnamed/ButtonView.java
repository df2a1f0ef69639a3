package unnamed;

/** Stand-in for Compose runtime's CompositionLocal: the key that a provided value is for. */
public abstract class ButtonView {
}
