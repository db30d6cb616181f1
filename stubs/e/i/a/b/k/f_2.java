// Stand-in for the Play services OnSuccessListener.
package e.i.a.b.k;

public interface f_2<T> {
    void b(T result);
}
