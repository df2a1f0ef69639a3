package unnamed;

public final class RunnableCanceller implements vp0 {
    public final lb1 owner;
    public final Runnable runnable;

    public RunnableCanceller(lb1 owner, Runnable runnable) {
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
