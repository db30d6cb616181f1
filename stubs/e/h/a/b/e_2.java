// Stand-in for FirebaseUI SnapshotParser under its short name: a(snapshot) makes the model.
package e.h.a.b;

public interface e_2<T> {
    T a(Object snapshot);
}
