// Stand-in for Firebase Auth's credential: the provider's user id and email it signs in.
package com.google.firebase.auth;

/**
 * Public fields here. Firebase's AuthCredential is abstract and exposes getProvider().
 */
public class AuthCredential {
    public final String provider;
    public final String id;
    public final String email;

    public AuthCredential(String provider, String id, String email) {
        this.provider = provider;
        this.id = id;
        this.email = email;
    }
}
