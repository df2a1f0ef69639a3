package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in for kotlin's Lazy under another name: the vu1 stand-in, handing on to kotlin's lazy. */
public final class LazyValue extends vu1 {
    public LazyValue(Function0<Object> initializer) {
        super(initializer);
    }
}
