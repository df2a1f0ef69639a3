package unnamed;

import androidx.compose.runtime.snapshots.StateObject;
import androidx.compose.runtime.snapshots.StateRecord;

/** Stand-in for Compose runtime's StateObject: a = firstStateRecord, d = prependStateRecord, b = mergeRecords. */
public interface at3 extends StateObject {
    vv3 a();

    void d(vv3 record);

    vv3 b(vv3 previous, vv3 current, vv3 applied);

    @Override
    default StateRecord getFirstStateRecord() {
        return a();
    }

    @Override
    default void prependStateRecord(StateRecord record) {
        d((vv3) record);
    }

    @Override
    default StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return b((vv3) previous, (vv3) current, (vv3) applied);
    }
}
