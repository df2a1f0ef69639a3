package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for kotlin's Function2 under the shrinker's name. */
public interface BinaryOperation<P1, P2, R> extends Function2<P1, P2, R> {
}
