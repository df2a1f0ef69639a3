/*
 * Declares an effect that applies an operation to a value and tests tags; then joins two effects,
 * returning this unchanged when the other is EmptyEffect.INSTANCE.
 */
package unnamed;

public interface Effect {
    Object apply(BinaryOperation op, Object value);

    boolean matches(ComposableFunction tag);

    default Effect then(Effect other) {
        return other == EmptyEffect.INSTANCE ? this : new CombinedEffect(this, other);
    }
}
