package unnamed;

/** Stand-in for Compose runtime's ComposableLambda: a remembered composable lambda whose block is updated each pass. */
public final class TintSpec implements BinaryOperation {
    /** The composable block: (composer, changed). */
    public BinaryOperation block;

    public TintSpec(BinaryOperation block) {
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
