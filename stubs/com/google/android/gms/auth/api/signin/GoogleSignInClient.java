// Stand-in for the Google sign-in client (e.i.a.b.b.a.e.a holds it).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public class GoogleSignInClient extends e.i.a.b.b.a.e.a {
    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, options);
    }
}
