// Stand-in for Firestore's one-shot query listener: completes result with the first snapshot, then stops listening when kind is 1.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirstSnapshotListener implements EventListener<QuerySnapshot> {
    private final TaskCompletionSource<QuerySnapshot> result;
    private final TaskCompletionSource<ListenerRegistration> registration;
    private final int kind;

    public FirstSnapshotListener(TaskCompletionSource<QuerySnapshot> result, TaskCompletionSource<ListenerRegistration> registration, int kind) {
        this.result = result;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void onEvent(QuerySnapshot value, Exception error) {
        if (kind == 1) registration.getTask().addOnCompleteListener(Runnable::run, task -> task.getResult().remove());
        if (error != null) result.trySetException(error);
        else result.trySetResult(value);
    }
}
