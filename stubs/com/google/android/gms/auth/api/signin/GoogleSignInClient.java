// Stand-in for the Google sign-in client: its context, its options and which sign-in implementation the host has.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient {
    /** Sign-in through the plain sign-in intent, answered as an activity result. */
    public static final int PLAIN_INTENT = 4;

    private final Context context;
    private final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Context getApplicationContext() {
        return context;
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    /** Which sign-in implementation this host has. */
    public int getSignInImplementation() {
        // Fixed here rather than chosen from what the device offers.
        return PLAIN_INTENT;
    }
}
