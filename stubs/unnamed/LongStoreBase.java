package unnamed;

import java.util.AbstractList;

/** Stand-in for protobuf-lite's AbstractProtobufList: the base of its primitive lists. */
public abstract class LongStoreBase extends AbstractList<Long> {
}
