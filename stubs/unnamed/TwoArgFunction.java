package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's Function2. */
public interface TwoArgFunction extends BinaryOperation<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
