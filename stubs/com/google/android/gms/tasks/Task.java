package com.google.android.gms.tasks;

/** Stand-in for Play services' Task: the stand-ins' tasks are complete when returned, so a listener runs at once. */
public final class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result) {
        this(result, null);
    }

    /** A task that failed with exception, or succeeded with result when exception is null. */
    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /** Runs the listener with this completed task. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
