// Stand-in for the Play services Task implementation: completes once, runs listeners on their executors.
package e.i.a.b.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class a0<T> extends h_2<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception error;

    @Override
    public boolean n() {
        synchronized (lock) {
            return complete && error == null;
        }
    }

    @Override
    public Exception i() {
        synchronized (lock) {
            return error;
        }
    }

    @Override
    public T j() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (error != null) throw new RuntimeException(error);
            return result;
        }
    }

    /** Completes with a result; false if already complete. */
    public boolean p(T value) {
        return finish(value, null);
    }

    /** Completes with an error; false if already complete. */
    public boolean o(Exception e) {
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

    private a0<T> add(Executor executor, Runnable listener) {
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

    /** On complete. */
    public a0<T> c(Executor executor, d_2<T> listener) {
        return add(executor, () -> listener.a(this));
    }

    public a0<T> c(d_2<T> listener) {
        return c(j_2.a, listener);
    }

    /** On failure. */
    public a0<T> d(Executor executor, e_2 listener) {
        return add(executor, () -> {
            if (error != null) listener.e(error);
        });
    }

    public a0<T> d(e_2 listener) {
        return d(j_2.a, listener);
    }

    /** On success. */
    public a0<T> f(Executor executor, f_2<? super T> listener) {
        return add(executor, () -> {
            if (error == null) listener.b(result);
        });
    }

    public a0<T> f(f_2<? super T> listener) {
        return f(j_2.a, listener);
    }

    /** On success (main thread). */
    public a0<T> e(f_2<? super T> listener) {
        return f(j_2.a, listener);
    }
}
