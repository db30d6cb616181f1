/*
 * Starts Google sign-in when the login button is clicked, but only if the network check returns
 * true. It reads the activity's GoogleSignInClient, builds a sign-in intent from the client's
 * options, and sets an action chosen by the client's sign-in implementation value. It then
 * launches the intent for a result, so the outcome comes back to the activity's onActivityResult
 * with request code 123.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.velnoren.essentialword.ui.LoginUi.LoginActivity;

import app.network.NetworkChecker;

import com.google.android.gms.auth.api.signin.internal.SignInIntents;

public final class SignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {
        if (new NetworkChecker().checkInternetWithWarning(activity.getApplicationContext(), activity)) {
            GoogleSignInClient signInClient = activity.mGoogleSignInClient;
            Context clientContext = signInClient.getApplicationContext();
            int implementation = signInClient.getSignInImplementation();
            // Subtracting one means the branches below test implementation values 3 and 4. For
            // example, 3 gives index 2 and the fallback action, 4 gives index 3 and the plain
            // intent, and any other value gets the no-implementation action.
            int implementationIndex = implementation - 1;
            // Pick the sign-in intent matching the available sign-in implementation
            Intent intent;
            if (implementationIndex != 2) {
                if (implementationIndex != 3) {
                    GoogleSignInOptions options = signInClient.getApiOptions();
                    SignInIntents.LOGGER.d("getNoImplementationSignInIntent()");
                    intent = SignInIntents.getSignInIntent(clientContext, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    intent = SignInIntents.getSignInIntent(clientContext, signInClient.getApiOptions());
                }
            } else {
                GoogleSignInOptions options = signInClient.getApiOptions();
                SignInIntents.LOGGER.d("getFallbackSignInIntent()");
                intent = SignInIntents.getSignInIntent(clientContext, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            activity.startActivityForResult(intent, 123);
        }
    }

    public SignInClickListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }
}
