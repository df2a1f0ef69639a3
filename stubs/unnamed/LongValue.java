package unnamed;

/** Stand-in for Compose Color's companion, whose class initialisation the shrinker kept as a field read. */
public final class LongValue {
    public static final int classInitTrigger = 0;
}
