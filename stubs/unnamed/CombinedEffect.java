/*
 * Folds outer before inner; matches if either does.
 */
package unnamed;

/** Stand-in for Compose UI's CombinedModifier: outer's elements, then inner's. */
public final class CombinedEffect implements Effect {
    public final Effect outer;
    public final Effect inner;

    public CombinedEffect(Effect outer, Effect inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object apply(BinaryOperation op, Object value) {
        return inner.apply(op, outer.apply(op, value));
    }

    @Override
    public boolean matches(ComposableFunction tag) {
        return outer.matches(tag) || inner.matches(tag);
    }
}
