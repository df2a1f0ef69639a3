/*
 * Declares a BaseElement that yields one value through getValue.
 */
package unnamed;

public interface ValueProvider extends BaseElement {
    Object getValue();
}
