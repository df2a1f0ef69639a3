package unnamed;

import androidx.compose.runtime.snapshots.StateObjectImpl;

/** Stand-in for Compose runtime's StateObjectImpl under the shrinker's name. */
public abstract class StateObjectBase extends StateObjectImpl {
}
