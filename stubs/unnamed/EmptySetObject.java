package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

/** Stand-in for kotlin's EmptySet object as a type of its own. */
public final class EmptySetObject extends AbstractSet<Object> {
    public static final EmptySetObject INSTANCE = new EmptySetObject();

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
