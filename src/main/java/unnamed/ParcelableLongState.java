package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.GlobalSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;

/**
 * Snapshot-aware mutable long. Only the current value is written to a Parcel.
 */
public final class ParcelableLongState extends StateObjectBase implements Parcelable, at3, MapConfigState, dg2 {
    
    public static final Parcelable.Creator<ParcelableLongState> CREATOR = new ParcelCreator((byte) 22);
    
    public LongStateRecord state;
    
    @Override public final int describeContents() {
        return 0;
    }
    
    public ParcelableLongState(long value) {
        Snapshot currentSnapshot = ts3.h();
        state = new LongStateRecord(currentSnapshot.getId(), value);
        // When the current snapshot is not the global one, a second record with the same value is
        // chained as the next record.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            state.setNext$runtime(new LongStateRecord(1L, value));
        }
    }
    
    public final void setLong(long value) {
        LongStateRecord writableRecord = (LongStateRecord) ts3.f(state);
        // An unchanged value creates no new record and skips the ts3.l call.
        if (writableRecord.value != value) {
            LongStateRecord stateRecord = state;
            Snapshot snapshot;
            // The record is chosen and written under the ts3.c lock so concurrent writers cannot
            // interleave. The ts3.l call runs after the lock is released.
            synchronized (ts3.c) {
                snapshot = ts3.h();
                LongStateRecord modifiedRecord = (LongStateRecord) ts3.n(stateRecord, this, snapshot, writableRecord);
                modifiedRecord.value = value;
            }
            ts3.l(snapshot, this);
        }
    }

    public final long getLong() {
        return ((LongStateRecord) ts3.s(state, this)).value;
    }
    
    @Override
    public final vv3 a() {
        return state;
    }

    @Override
    public final void d(vv3 record) {
        state = (LongStateRecord) record;
    }
    
    @Override
    public final vv3 b(vv3 previous, vv3 currentRecord, vv3 applied) {
        LongStateRecord currentRecord1 = (LongStateRecord) currentRecord;
        LongStateRecord applied1 = (LongStateRecord) applied;
        // A merge is accepted only when both records hold the same value. Otherwise null is
        // returned.
        return currentRecord1.value == applied1.value ? currentRecord : null;
    }

    @Override
    public final SnapshotMutationPolicy c() {
        return PolicyHolder.DEFAULT_POLICY;
    }

    @Override
    public final void setValue(Object obj) {
        // Any Number is accepted and narrowed with longValue(), so 2.9 is stored as 2. A
        // non-Number throws ClassCastException.
        setLong(((Number) obj).longValue());
    }

    @Override
    public final Object getValue() {
        return getLong();
    }

    @Override
    public final String toString() {
        return "MutableLongState(value=" + ((LongStateRecord) ts3.f(state)).value + ")@" + hashCode();
    }
    
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getLong());
    }
    
}
