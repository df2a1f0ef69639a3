package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in for Compose runtime's SnapshotMutableStateImpl as dg2: the real snapshot state of mutableStateOf. */
public final class StateCell implements dg2 {
    private final MutableState<Object> state;

    public StateCell(Object value) {
        state = SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public SnapshotMutationPolicy c() {
        return SnapshotStateKt.structuralEqualityPolicy();
    }
}
