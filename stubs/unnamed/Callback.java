package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's Function0 where a kept callback is called Callback. */
public interface Callback extends Function0<Object> {
}
