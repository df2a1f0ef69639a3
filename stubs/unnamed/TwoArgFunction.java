package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's Function2, where invoke is called m. */
public interface TwoArgFunction extends BinaryOperation<Object, Object, Object> {
    Object m(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return m(first, second);
    }
}
