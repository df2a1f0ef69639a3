package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlin's CoroutineContext.Element default methods (Element.DefaultImpls) under the shrinker's names. */
public final class ContextFunctions {
    /** Element.plus. */
    public static CoroutineContext plusImpl(CoroutineContext.Element element, CoroutineContext other) {
        return CoroutineContext.Element.DefaultImpls.plus(element, other);
    }

    /** Element.minusKey. */
    public static CoroutineContext minusKeyImpl(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    /** Element.get. */
    public static CoroutineContext.Element getImpl(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }
}
