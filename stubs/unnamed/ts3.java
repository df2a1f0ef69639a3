package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** Stand-in for Compose runtime's SnapshotKt under the shrinker's name. */
public final class ts3 {
    /** The global lock that record writes take. */
    public static final Object c = SnapshotKt.getLock();

    /** The current snapshot. */
    public static Snapshot h() {
        return SnapshotKt.currentSnapshot();
    }

    /** The record valid in the current snapshot, without recording a read. */
    public static StateRecord f(StateRecord record) {
        return SnapshotKt.current(record);
    }

    /** The record valid in the current snapshot, recording a read of state. */
    public static StateRecord s(StateRecord record, StateObject state) {
        return SnapshotKt.readable(record, state);
    }

    /** A record of state that snapshot may overwrite, made from candidate. */
    public static StateRecord n(StateRecord record, StateObject state, Snapshot snapshot, StateRecord candidate) {
        return SnapshotKt.overwritableRecord(record, state, snapshot, candidate);
    }

    /** Tells snapshot's observers that state was written. */
    public static void l(Snapshot snapshot, StateObject state) {
        SnapshotKt.notifyWrite(snapshot, state);
    }
}
