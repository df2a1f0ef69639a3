package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** Stand-in for kotlinx.coroutines' BufferOverflow constants. */
public final class OverflowPolicy {
    /**
     * Only SUSPEND is here; BufferOverflow also has DROP_OLDEST and DROP_LATEST.
     */
    public static final BufferOverflow SUSPEND = BufferOverflow.SUSPEND;

    private OverflowPolicy() {
    }
}
