package unnamed;

/** Stand-in for kotlin's Function6 as the shrinker left it on a suspend lambda whose invoke it dropped: a marker. */
public interface SixArgFunction {
}
