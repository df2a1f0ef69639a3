/*
 * Style sources using this default report PolicyHolder.STANDARD unless they override it.
 */
package unnamed;

public interface DefaultStyled extends StyleSource {
    default PolicyHolder getDefaultStyle() {
        return PolicyHolder.STANDARD;
    }
}
