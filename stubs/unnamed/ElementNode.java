package unnamed;

/** Stand-in for Compose UI's Modifier.Node (ModifierNode) under the name NodeElement's nodes take. */
public abstract class ElementNode extends ModifierNode {
}
