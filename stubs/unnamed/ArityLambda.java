package unnamed;

import kotlin.jvm.internal.Lambda;

/** Stand-in for kotlin's Lambda base class under the shrinker's name. */
public abstract class ArityLambda extends Lambda {
    protected ArityLambda(int arity) {
        super(arity);
    }
}
