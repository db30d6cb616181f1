// Stand-in for Firebase Auth: no user until a sign-in with a credential completes; the user comes from the credential.
package com.google.firebase.auth;

import e.i.a.b.k.a0;
import e.i.a.b.k.i_2;
import e.i.c.q.d_2;
import e.i.c.q.q;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. */
    public volatile q f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    /** Succeeds and signs in the credential's user; fails when the credential carries no user id. */
    public a0<d_2> signInWithCredential(AuthCredential credential) {
        i_2<d_2> source = new i_2<>();
        if (credential == null || credential.id == null || credential.id.isEmpty()) {
            source.a(new IllegalArgumentException("The credential carries no user"));
        } else {
            f = new q(credential.id, credential.email);
            source.b(new d_2(f));
        }
        return source.a_4;
    }

    public void signOut() {
        f = null;
    }
}
