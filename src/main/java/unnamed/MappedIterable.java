package unnamed;

import java.util.Iterator;

public final class MappedIterable implements IterableSource {
    public final byte kind;
    public final IterableSource source;
    public final ComposableFunction transform;

    public MappedIterable(IterableSource source, ComposableFunction transform, byte kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 selects one iterator type and any other kind the second, with a new iterator on
        // each call.
        switch (this.kind) {
            case 0:
                return new KindZeroIterator(this);
            default:
                return new KindOneIterator(this);
        }
    }
}
