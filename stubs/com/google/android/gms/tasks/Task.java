package com.google.android.gms.tasks;

/** Stand-in for Play services' Task: the stand-ins' tasks are complete when returned, so a listener runs at once. */
public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    /** Runs the listener with this completed task. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
