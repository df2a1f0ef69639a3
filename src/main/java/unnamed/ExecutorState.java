/*
 * Bundles a non-null Executor with a new lock object, an empty task list and a running flag that
 * starts false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorState {
    public final Executor executor;
    public final Object lock;
    public boolean running;
    public final ArrayList tasks;

    public ExecutorState(Executor backingExecutor, Callback delegate) {
        // getClass() throws for a null executor.
        backingExecutor.getClass();
        this.executor = backingExecutor;
        this.lock = new Object();
        this.tasks = new ArrayList();
    }
}
