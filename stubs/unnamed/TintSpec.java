package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose runtime's ComposableLambda: a remembered composable lambda whose block is updated each pass. */
public final class TintSpec implements BinaryOperation {
    /** The composable block: (composer, changed). */
    public BinaryOperation block;

    public TintSpec(BinaryOperation block) {
        this.block = block;
    }

    /** ComposableLambdaImpl(key, tracked, block), block being a (composer, changed) function; key and tracked are not kept. */
    public TintSpec(int key, boolean tracked, Function2<Object, Object, Object> block) {
        this.block = block::invoke;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
