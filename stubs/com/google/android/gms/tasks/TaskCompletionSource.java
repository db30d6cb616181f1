// Stand-in for the Play services TaskCompletionSource: the producer side of a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        // Play services throws DuplicateTaskCompletionException, a subclass of
        // IllegalStateException, here; this stub throws plain IllegalStateException.
        if (!task.trySetResult(result)) throw new IllegalStateException("Task is already complete");
    }

    public void setException(Exception e) {
        if (!task.trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(T result) {
        return task.trySetResult(result);
    }

    public boolean trySetException(Exception e) {
        return task.trySetException(e);
    }
}
