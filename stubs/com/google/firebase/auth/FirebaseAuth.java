// Stand-in for Firebase Auth: no user until a sign-in with a credential completes; the user comes from the credential.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import e.i.c.q.q;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The signed-in user, or null. */
    public volatile q f;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds and signs in the credential's user; fails when the credential carries no user id. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        if (credential == null || credential.id == null || credential.id.isEmpty()) {
            source.setException(new IllegalArgumentException("The credential carries no user"));
        } else {
            f = new q(credential.id, credential.email);
            source.setResult(new AuthResult());
        }
        return source.getTask();
    }

    public void signOut() {
        f = null;
    }
}
