/*
 * Declares a getter and setter pair for a Callback held as item data.
 */
package unnamed;

public interface ItemDataHolder {
    Callback getItemData();

    void setItemData(Callback data);
}
