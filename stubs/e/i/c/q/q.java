// Stand-in for Firebase Auth's user under its short name (FirebaseUser holds the logic).
package e.i.c.q;

import com.google.firebase.auth.FirebaseUser;

public class q extends FirebaseUser {
    public q(String id, String email) {
        super(id, email);
    }
}
