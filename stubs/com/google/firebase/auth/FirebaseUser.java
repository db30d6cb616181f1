// Stand-in for Firebase Auth's user: its id and email, as the sign-in credential gave them.
package com.google.firebase.auth;

/**
 * Concrete here. Firebase's FirebaseUser is abstract.
 */
public class FirebaseUser {
    private final String id;
    private final String email;

    public FirebaseUser(String id, String email) {
        this.id = id;
        this.email = email;
    }

    /** The user's id. */
    public String g() {
        return id;
    }

    /** The user's email (may be null). */
    public String getEmail() {
        return email;
    }
}
