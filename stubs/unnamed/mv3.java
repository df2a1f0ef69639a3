package unnamed;

import kotlinx.coroutines.flow.internal.FusibleFlow;

/** Stand-in for kotlinx.coroutines' FusibleFlow under the shrinker's name. */
public interface mv3 extends FusibleFlow<Object> {
}
