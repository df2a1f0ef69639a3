package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's Function0 under the shrinker's name. */
public interface Effect2 extends Function0<Object> {
}
