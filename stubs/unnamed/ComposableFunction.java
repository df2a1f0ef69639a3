package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for kotlin's Function1 under the shrinker's name. */
public interface ComposableFunction<P1, R> extends Function1<P1, R> {
}
