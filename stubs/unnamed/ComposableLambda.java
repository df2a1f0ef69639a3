package unnamed;

import kotlin.jvm.functions.Function4;

/** Stand-in for Compose runtime's ComposableLambda of a navigation destination: (scope, back stack entry, composer, changed). */
public interface ComposableLambda extends Function4<Object, Object, Object, Object, Object> {
}
