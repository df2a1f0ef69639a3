package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import kotlin.jvm.functions.Function1;

/** Stand-in for Compose runtime's SnapshotMutableState: c = policy. */
public interface dg2 extends SnapshotMutableState {
    SnapshotMutationPolicy c();

    @Override
    default SnapshotMutationPolicy getPolicy() {
        return c();
    }

    @Override
    default Object component1() {
        return getValue();
    }

    @Override
    default Function1 component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}
