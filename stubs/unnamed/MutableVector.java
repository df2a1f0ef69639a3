package unnamed;

import java.util.Arrays;
import java.util.Objects;

/** Stand-in for Compose runtime's MutableVector (add and remove). */
public final class MutableVector {
    public Object[] content;
    public int size;

    public MutableVector(Object[] content) {
        this.content = content;
    }

    /** Adds element at the end. */
    public final boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
        return true;
    }

    /** Removes the first element equal to element; false when there is none. */
    public final boolean remove(Object element) {
        for (int index = 0; index < size; index++) {
            if (Objects.equals(content[index], element)) {
                System.arraycopy(content, index + 1, content, index, size - index - 1);
                content[--size] = null;
                return true;
            }
        }
        return false;
    }
}
