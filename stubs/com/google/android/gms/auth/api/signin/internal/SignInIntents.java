// Stand-in for Google sign-in's intent maker: the sign-in intent carrying what the options ask for.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class SignInIntents {
    public static final Logger LOGGER = new Logger();

    public static Intent getSignInIntent(Context context, GoogleSignInOptions options) {
        return new Intent(GoogleSignIn.ACTION_SIGN_IN)
                .putExtra("package", context.getPackageName())
                .putExtra("requestEmail", options.requestEmail)
                .putExtra("serverClientId", options.serverClientId);
    }

    public static class Logger {
        public void d(String message) {
            android.util.Log.d("GoogleSignIn", message);
        }
    }
}
