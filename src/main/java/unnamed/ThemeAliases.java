/*
 * Gives implementing types the constant DEFAULT, equal to AliasTarget.DEFAULT.
 */
package unnamed;

public interface ThemeAliases {
    AliasTarget DEFAULT = AliasTarget.DEFAULT;
}
