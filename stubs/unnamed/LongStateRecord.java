package unnamed;

import androidx.compose.runtime.snapshots.StateRecord;

/** Stand-in for Compose runtime's record of a snapshot long state. */
public final class LongStateRecord extends StateRecord {
    public long value;

    public LongStateRecord(long snapshotId, long value) {
        setSnapshotId$runtime((int) snapshotId);
        this.value = value;
    }

    @Override
    public void assign(StateRecord record) {
        value = ((LongStateRecord) record).value;
    }

    @Override
    public StateRecord create() {
        // Copies this record's snapshot id; Compose's takes the current snapshot's.
        return new LongStateRecord(getSnapshotId$runtime(), value);
    }
}
