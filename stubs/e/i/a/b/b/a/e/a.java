// Stand-in for the Google sign-in client under its short name: its context and options.
package e.i.a.b.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class a {
    /** Sign-in through the plain sign-in intent, answered as an activity result. */
    public static final int PLAIN_INTENT = 4;

    public final Context a_4;
    public final GoogleSignInOptions d;

    public a(Context context, GoogleSignInOptions options) {
        a_4 = context;
        d = options;
    }

    /** Which sign-in implementation this host has. */
    public int d() {
        return PLAIN_INTENT;
    }
}
