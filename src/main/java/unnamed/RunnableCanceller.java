package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class RunnableCanceller implements DisposableHandle {
    public final HandlerContext owner;
    public final Runnable runnable;

    public RunnableCanceller(HandlerContext owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    /**
     * Removes from owner.handler only the exact runnable instance given at construction.
     */
    @Override
    public final void dispose() {
        Runnable runnable = this.runnable;
        owner.handler.removeCallbacks(runnable);
    }
}
