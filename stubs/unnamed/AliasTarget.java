package unnamed;

/** Stand-in for the companion object of an unidentified library interface (ThemeAliases.DEFAULT). */
public final class AliasTarget {
    public static final AliasTarget DEFAULT = new AliasTarget();
}
