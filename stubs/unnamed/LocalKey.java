/*
 * Passes the default factory and kind straight to CompositionLocal.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for Compose runtime's StaticProvidableCompositionLocal. */
public final class LocalKey extends CompositionLocal {
    public LocalKey(Function0<?> defaultFactory, byte kind) {
        super(defaultFactory, kind);
    }
}
