// Stand-in for Firebase Auth: no user until a sign-in with a credential completes; the user comes from the credential.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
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
    public Task<d_2> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<d_2> source = new TaskCompletionSource<>();
        if (credential == null || credential.id == null || credential.id.isEmpty()) {
            source.setException(new IllegalArgumentException("The credential carries no user"));
        } else {
            f = new q(credential.id, credential.email);
            source.setResult(new d_2(f));
        }
        return source.getTask();
    }

    public void signOut() {
        f = null;
    }
}
