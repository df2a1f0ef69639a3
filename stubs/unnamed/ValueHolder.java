package unnamed;

/** Stand-in for kotlinx.coroutines' StateFlow value: the holder's current value. */
public interface ValueHolder {
    Object getValue();
}
