// Stand-in for Firebase Auth's Google provider: a credential from a Google sign-in account.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAuthProvider {
    /**
     * Firebase's version takes an ID token and an access token, not the account.
     */
    public static AuthCredential getCredential(GoogleSignInAccount account) {
        return new AuthCredential("google.com", account.getId(), account.getEmail());
    }
}
