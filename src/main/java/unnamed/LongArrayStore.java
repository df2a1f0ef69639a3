/*
 * Abstract random-access store of longs backed by a public words array, with appending and indexed
 * reads left to subclasses.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class LongArrayStore extends LongStoreBase implements RandomAccess {
    public long[] words;

    public abstract void append(long value);

    public abstract long elementAt(int index);
}
