package unnamed;

/** Stand-in for Compose UI's Modifier.Node (gd2) under the name NodeElement's nodes take. */
public abstract class ElementNode extends gd2 {
}
