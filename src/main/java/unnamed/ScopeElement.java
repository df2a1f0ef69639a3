/*
 * Modifier element tying a ScopeNode to a BringIntoViewRequesterImpl. It creates nodes pointing at
 * the state and, on update, moves the node's registration in the requester's modifiers set.
 */
package unnamed;

final class ScopeElement extends ModifierNodeElement {
    public final BringIntoViewRequesterImpl state;

    public ScopeElement(BringIntoViewRequesterImpl state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScopeElement) || !Checks.areEqual(this.state, ((ScopeElement) object).state)) {
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode create() {
        // Only sets the node's requester here; the node is added to a requester's modifiers set in
        // update.
        ScopeNode node = new ScopeNode();
        node.requester = this.state;
        return node;
    }

    @Override
    public final void update(ModifierNode target) {
        ScopeNode node = (ScopeNode) target;
        BringIntoViewRequesterImpl previous = node.requester;
        if (previous != null) {
            previous.modifiers.remove(node);
        }
        BringIntoViewRequesterImpl current = this.state;
        if (current != null) {
            current.modifiers.add(node);
        }
        node.requester = current;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
}
