/*
 * Runnable that, when run, passes the index fixed at construction to target.execute.
 */
package unnamed;

public final class IndexedRunnable implements Runnable {
    public final int index;
    public final IndexTarget target;

    public IndexedRunnable(IndexTarget target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        target.execute(this.index);
    }
}
