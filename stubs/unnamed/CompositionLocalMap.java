package unnamed;

import java.util.HashMap;

/** Stand-in for Compose runtime's CompositionLocalMap: the values provided where a group is composed. */
public final class CompositionLocalMap {
    /** The provided values, nearest first, by key. */
    public final HashMap<ButtonView, Object> values = new HashMap<>();
}
