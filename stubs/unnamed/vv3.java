package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/** Stand-in for Compose runtime's StateRecord under the shrinker's name. */
public abstract class vv3 extends StateRecord {
}
