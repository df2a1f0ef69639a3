package unnamed;

import kotlin.collections.AbstractList;

/** Stand-in for kotlin's read-only AbstractList; the shrinker gave its constructor an unused int. */
@SuppressWarnings("rawtypes")
public abstract class FixedSizeList extends AbstractList {
    public FixedSizeList(int unused) {
    }
}
