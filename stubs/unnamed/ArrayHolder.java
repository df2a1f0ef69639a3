package unnamed;

/** Stand-in for kotlin's ArrayAsCollection: the array whose items are iterated. */
public final class ArrayHolder {
    public final Object[] values;

    public ArrayHolder(Object[] values) {
        this.values = values;
    }
}
