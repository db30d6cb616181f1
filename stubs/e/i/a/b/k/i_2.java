// Stand-in for the Play services TaskCompletionSource: the producer side of a task.
package e.i.a.b.k;

public class i_2<T> {
    public final a0<T> a_4 = new a0<>();

    /** Sets the result. */
    public void b(T result) {
        if (!a_4.p(result)) throw new IllegalStateException("Task is already complete");
    }

    /** Sets the error. */
    public void a(Exception e) {
        if (!a_4.o(e)) throw new IllegalStateException("Task is already complete");
    }

    /** Tries to set the result. */
    public boolean c(T result) {
        return a_4.p(result);
    }

    /** Tries to set the error. */
    public boolean d(Exception e) {
        return a_4.o(e);
    }
}
