/*
 * Describes a LineLimitNode by text style, an enabled int and a line count. createNode builds a
 * new node with both cached heights set to -1. equals and hashCode compare the same three values.
 * updateNode copies them into an existing node only when one differs, then resolves the style
 * again against the node's layout direction and invalidates measurement.
 */
package unnamed;

final class NodeKey extends NodeElement {
    public final TextStyleSpec style;
    public final int enabled;
    public final int lineCount;

    public NodeKey(TextStyleSpec style, int enabledFlag, int lineCount) {
        this.style = style;
        this.enabled = enabledFlag;
        this.lineCount = lineCount;
    }

    @Override
    public final ElementNode createNode() {
        LineLimitNode node = new LineLimitNode();
        node.style = this.style;
        node.enabled = this.enabled;
        node.lineCount = this.lineCount;
        node.cachedMinHeight = -1;
        node.cachedMaxHeight = -1;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof NodeKey) && LibraryHelpers.areEqual(this.style, ((NodeKey) other).style) && this.enabled == ((NodeKey) other).enabled && this.lineCount == ((NodeKey) other).lineCount;
    }

    @Override
    public final int hashCode() {
        // style.hashCode() is called directly, so style must be non-null for hashing.
        return ((this.style.hashCode() * 31) + this.enabled) * 31 + this.lineCount;
    }

    @Override
    public final void updateNode(ElementNode elementNode) {
        LineLimitNode node = (LineLimitNode) elementNode;
        TextStyleSpec current = node.style;
        TextStyleSpec style = this.style;
        // Returning early when nothing differs keeps an unchanged node from resolving its style
        // again and from being measured again.
        if (LibraryHelpers.areEqual(current, style) && node.enabled == this.enabled && node.lineCount == this.lineCount) {
            return;
        }
        node.style = style;
        node.enabled = this.enabled;
        node.lineCount = this.lineCount;
        // The resolved style depends on the layout direction of the node's layout node, so it is
        // computed again whenever the style or the other values change.
        node.resolvedStyle = StyleResolver.resolveDefaults(style, NodeLookup.requireLayoutNode(node).layoutDirection);
        node.needsUpdate = true;
        NodeInvalidation.invalidateMeasurement(node);
    }
}
