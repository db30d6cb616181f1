// Stand-in for the Play services OnCompleteListener.
package e.i.a.b.k;

public interface d_2<T> {
    void a(h_2<T> task);
}
