/*
 * Holds a long as Compose snapshot state that can also be written to a Parcel. Reads go through
 * SnapshotKt.readable on the record chain headed by state, and writes go through setLong. The
 * generic value, component1/component2 and toString paths all come down to these. The snapshot
 * system swaps the head record through prependStateRecord and resolves conflicting writes through
 * mergeRecords. Only the current long is parceled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.snapshots.StateRecord;
import kotlin.jvm.functions.Function1;

public final class ParcelableLongState extends StateObjectBase implements Parcelable, MapConfigState, SnapshotMutableState {
    
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator((byte) 22);
    
    /**
     * The constructor always assigns this, so it is never null afterwards.
     */
    public LongStateRecord state;
    
    @Override public final int describeContents() {
        return 0;
    }
    
    public ParcelableLongState(long value) {
        Snapshot currentSnapshot = SnapshotKt.currentSnapshot();
        state = new LongStateRecord(currentSnapshot.getId(), value);
        // When the current snapshot is not the global one, a second record with the same value is
        // chained as the next record.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            state.setNext$runtime(new LongStateRecord(1L, value));
        }
    }
    
    public final void setLong(long value) {
        LongStateRecord writableRecord = SnapshotKt.current(state);
        // An unchanged value creates no new record and skips the SnapshotKt.notifyWrite call.
        if (writableRecord.value != value) {
            LongStateRecord stateRecord = state;
            Snapshot snapshot;
            // The record is chosen and written under the SnapshotKt.getLock() lock so concurrent
            // writers cannot interleave. The SnapshotKt.notifyWrite call runs after the lock is
            // released.
            synchronized (SnapshotKt.getLock()) {
                snapshot = SnapshotKt.currentSnapshot();
                LongStateRecord modifiedRecord = SnapshotKt.overwritableRecord(stateRecord, this, snapshot, writableRecord);
                modifiedRecord.value = value;
            }
            SnapshotKt.notifyWrite(snapshot, this);
        }
    }

    public final long getLong() {
        // Passing this lets the snapshot's read observer record the read.
        return SnapshotKt.readable(state, this).value;
    }
    
    @Override
    public final StateRecord getFirstStateRecord() {
        return state;
    }

    @Override
    public final void prependStateRecord(StateRecord record) {
        state = (LongStateRecord) record;
    }
    
    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord currentRecord, StateRecord applied) {
        LongStateRecord currentRecord1 = (LongStateRecord) currentRecord;
        LongStateRecord applied1 = (LongStateRecord) applied;
        // Two conflicting writes merge only when both wrote the same value, and then the current
        // record is kept. A null result tells the snapshot system the conflict cannot be merged,
        // so applying that snapshot fails. Example: 5 and 5 merge, but 5 and 7 do not.
        return currentRecord1.value == applied1.value ? currentRecord : null;
    }

    @Override
    public final SnapshotMutationPolicy getPolicy() {
        return PolicyHolder.DEFAULT_POLICY;
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final Function1 component2() {
        // This is the setter half of a destructured pair: the lambda forwards to setValue and
        // returns Unit.
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    @Override
    public final void setValue(Object obj) {
        // Any Number is converted to long, so 3.9 becomes 3. A non-Number throws
        // ClassCastException, and null throws NullPointerException.
        setLong(((Number) obj).longValue());
    }

    @Override
    public final Object getValue() {
        return getLong();
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + SnapshotKt.current(state).value + ")@" + hashCode();
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Only the value visible in the current snapshot is written, so the parcel holds exactly
        // one long and no record chain or policy.
        dest.writeLong(getLong());
    }
    
}
