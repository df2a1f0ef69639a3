/*
 * Coroutine context element whose kind byte changes only its key. Kind 0 reports the shared static
 * key, while any other kind reports the instance itself, so defaultInstance (kind 1) is its own
 * key. For both kinds, plus, minusKey and get hand off to ContextFunctions, and fold applies the
 * operation once to initial and this element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ByteKeyElement implements CoroutineContext.Element, CoroutineContext.Key {
    public static final StopsSource key = new StopsSource((byte) 29);
    public static final ByteKeyElement defaultInstance = new ByteKeyElement((byte) 1);

    public final byte kind;

    public ByteKeyElement(byte b) {
        this.kind = b;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext other) {
        switch (this.kind) {
            case 0:
                return ContextFunctions.plusImpl(this, other);
            default:
                return ContextFunctions.plusImpl(this, other);
        }
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key keyToRemove) {
        switch (this.kind) {
            case 0:
                return ContextFunctions.minusKeyImpl(this, keyToRemove);
            default:
                return ContextFunctions.minusKeyImpl(this, keyToRemove);
        }
    }

    /**
     * For a non-zero kind, lookups must pass this exact object. A second instance with the same
     * kind byte is a distinct key, since equals is not overridden here.
     */
    @Override
    public final CoroutineContext.Key getKey() {
        switch (this.kind) {
            case 0:
                return key;
            default:
                return this;
        }
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        switch (this.kind) {
            case 0:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key keyToFind) {
        switch (this.kind) {
            case 0:
                return ContextFunctions.getImpl(this, keyToFind);
            default:
                return ContextFunctions.getImpl(this, keyToFind);
        }
    }
}
