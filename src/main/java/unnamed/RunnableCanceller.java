package unnamed;

public final class RunnableCanceller implements vp0 {
    public final HandlerContext owner;
    public final Runnable runnable;

    public RunnableCanceller(HandlerContext owner, Runnable runnable) {
        this.owner = owner;
        this.runnable = runnable;
    }

    /**
     * Removes from owner.i only the exact runnable instance given at construction.
     */
    @Override
    public final void a() {
        Runnable runnable = this.runnable;
        owner.i.removeCallbacks(runnable);
    }
}
