package unnamed;

import kotlin.jvm.functions.Function3;

/** Stand-in for kotlin's Function3 under the shrinker's name. */
public interface SlotContent<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
