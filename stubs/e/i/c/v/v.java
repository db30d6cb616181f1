// Stand-in for Firestore's ListenerRegistration.
package e.i.c.v;

public interface v {
    void remove();
}
