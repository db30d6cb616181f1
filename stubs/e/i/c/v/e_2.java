// Stand-in for Firestore's one-shot query listener: completes result with the first snapshot, then stops listening when kind is 1.
package e.i.c.v;

import com.google.firebase.firestore.EventListener;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e_2 implements EventListener<a0> {
    private final TaskCompletionSource<a0> result;
    private final TaskCompletionSource<v> registration;
    private final int kind;

    public e_2(TaskCompletionSource<a0> result, TaskCompletionSource<v> registration, int kind) {
        this.result = result;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void onEvent(a0 value, Exception error) {
        if (kind == 1) registration.getTask().addOnCompleteListener(Runnable::run, task -> task.getResult().remove());
        if (error != null) result.trySetException(error);
        else result.trySetResult(value);
    }
}
