/*
 * Exposes an Enum array as a fixed-size, random-access list. get reads the array by position.
 * contains, indexOf and lastIndexOf look only at the slot at the object's own ordinal and compare
 * it by identity, so lookups work only while every constant sits at the index equal to its
 * ordinal.
 */
package unnamed;

import java.io.Serializable;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public final class EnumList extends FixedSizeList implements SizedCollection, RandomAccess, Serializable {

    public final Enum[] values;

    public EnumList(Enum[] array) {
        super(0);
        this.values = array;
    }

    @Override
    public final int getSize() {
        return values.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Any non-Enum object, null included, gives false before any ordinal lookup.
        return (obj instanceof Enum) && ((Enum) EnumArrays.elementOrNull(((Enum) obj).ordinal(), values)) == ((Enum) obj);
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = values;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // The null below is returned only if Preconditions.throwIndexOutOfBounds returns normally.
        Preconditions.throwIndexOutOfBounds("index: " + i + ", size: " + length);
        return null;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        // Example: with values in declaration order, a constant of ordinal 2 is found at index 2.
        int ordinal = ((Enum) obj).ordinal();
        if (((Enum) EnumArrays.elementOrNull(ordinal, values)) == ((Enum) obj)) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        int ordinal = ((Enum) obj).ordinal();
        // Only one slot can ever match, so lastIndexOf always gives the same result as indexOf.
        if (((Enum) EnumArrays.elementOrNull(ordinal, values)) == ((Enum) obj)) {
            return ordinal;
        }
        return -1;
    }
}
