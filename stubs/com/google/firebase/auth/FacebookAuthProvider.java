// Stand-in for Firebase Auth's Facebook provider: a credential from a Facebook access token.
package com.google.firebase.auth;

import com.facebook.AccessToken;

public class FacebookAuthProvider {
    /**
     * Firebase's version takes the token string, not an AccessToken.
     */
    public static AuthCredential getCredential(AccessToken token) {
        return new AuthCredential("facebook.com", token.getUserId(), token.getEmail());
    }
}
