package unnamed;

import kotlin.Unit;

/** Stand-in for Compose UI's empty default content `{}`. */
public final class EmptyContent implements BinaryOperation {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public Object invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
