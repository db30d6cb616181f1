// Stand-in for Firebase Auth's sign-in result: the user signed in.
package e.i.c.q;

public class d_2 {
    public final q user;

    public d_2(q user) {
        this.user = user;
    }
}
