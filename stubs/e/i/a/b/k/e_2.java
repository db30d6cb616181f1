// Stand-in for the Play services OnFailureListener.
package e.i.a.b.k;

public interface e_2 {
    void e(Exception e);
}
