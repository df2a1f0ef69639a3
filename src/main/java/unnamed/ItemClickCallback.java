package unnamed;

import kotlin.Unit;

/**
 * A map marker's tap handler: tells callback which item (a stop or a bus) was tapped. The byte is
 * the shrinker's lambda number; every number here does the same.
 */
public final class ItemClickCallback implements Callback, ComposableFunction<Object, Object> {
    public final ComposableFunction callback;
    public final Object item;

    public ItemClickCallback(ComposableFunction callback, Object item, byte kind) {
        this.callback = callback;
        this.item = item;
    }

    /** A tap on the app's own marker wrapper. */
    @Override
    public Object invoke() {
        callback.invoke(item);
        return Unit.INSTANCE;
    }

    /** A tap on a map overlay: told to callback, and taken. */
    @Override
    public Object invoke(Object overlay) {
        callback.invoke(item);
        return true;
    }
}
