/*
 * Sequence whose iterator type depends on kind: 0 builds a KindZeroIterator and any other value a
 * KindOneIterator. Each is given this so it can reach source and transform, and every iterator()
 * call creates a new one.
 */
package unnamed;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class MappedIterable implements Sequence {
    public final byte kind;
    public final Sequence source;
    public final ComposableFunction transform;

    public MappedIterable(Sequence source, ComposableFunction transform, byte kind) {
        this.kind = kind;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new KindZeroIterator(this);
            default:
                return new KindOneIterator(this);
        }
    }
}
