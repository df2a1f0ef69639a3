package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** Stand-in for constants of the shrunk libraries that the shrinker gathered under PolicyHolder. */
public final class PolicyHolder {
    /** Compose runtime's structuralEqualityPolicy. */
    public static final SnapshotMutationPolicy DEFAULT_POLICY = SnapshotStateKt.structuralEqualityPolicy();

    /** The default that DefaultStyled gives its implementers. */
    public static final PolicyHolder STANDARD = new PolicyHolder();

    /** kotlin's UNINITIALIZED_VALUE: what a lazy holds until it is first read. */
    public static final Object UNSET = kotlin.UNINITIALIZED_VALUE.INSTANCE;
}
