// Stand-in for the Play services Task: a result that completes later.
package e.i.a.b.k;

public abstract class h_2<T> {
    /** Completed successfully. */
    public abstract boolean n();

    /** The error, or null. */
    public abstract Exception i();

    /** The result (throws the error wrapped when the task failed). */
    public abstract T j();
}
