// Stand-in for Firestore's one-shot query listener: completes result with the first snapshot, then stops listening when kind is 1.
package e.i.c.v;

import com.google.firebase.firestore.EventListener;

import e.i.a.b.k.i_2;

public class e_2 implements EventListener<a0> {
    private final i_2<a0> result;
    private final i_2<v> registration;
    private final int kind;

    public e_2(i_2<a0> result, i_2<v> registration, int kind) {
        this.result = result;
        this.registration = registration;
        this.kind = kind;
    }

    @Override
    public void onEvent(a0 value, Exception error) {
        if (kind == 1) registration.a_4.c(Runnable::run, task -> task.j().remove());
        if (error != null) result.d(error);
        else result.c(value);
    }
}
