/*
 * Immutable pair of an Item and its int index.
 */
package unnamed;

public class IndexedValue {
    public final Item value;
    public final int index;

    public IndexedValue(Item value, int index) {
        this.value = value;
        this.index = index;
    }
}
