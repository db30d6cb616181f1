// Stand-in for the Play services Task: a result that completes once and runs listeners on their executors.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    Task() {
    }

    /** Completed successfully. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && error == null;
        }
    }

    /** The error, or null. */
    public Exception getException() {
        synchronized (lock) {
            return error;
        }
    }

    /** The result (throws the error wrapped when the task failed). */
    public T getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // The error is wrapped in a plain RuntimeException; Play services throws a
            // RuntimeExecutionException here.
            if (error != null) throw new RuntimeException(error);
            return result;
        }
    }

    /** Completes with a result; false if already complete. */
    boolean trySetResult(T value) {
        return finish(value, null);
    }

    /** Completes with an error; false if already complete. */
    boolean trySetException(Exception e) {
        return finish(null, e);
    }

    private boolean finish(T value, Exception e) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            error = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    private Task<T> add(Executor executor, Runnable listener) {
        Runnable dispatch = () -> executor.execute(listener);
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return add(executor, () -> listener.onComplete(this));
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(executor, () -> {
            if (error != null) listener.onFailure(error);
        });
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return add(executor, () -> {
            if (error == null) listener.onSuccess(result);
        });
    }

    /** On success, on the main thread. */
    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
