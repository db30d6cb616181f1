/*
 * Handles the outcome of a Firebase sign-in started from the email login screen, in the same way
 * as the Facebook listener but also hiding the activity's progress wheel. Success launches the
 * main screen as the root of a new task and finishes the login activity. Failure logs the error,
 * shows a toast and keeps the user on the form.
 */
package app.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.ui.LoginUi.LoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class LoginSignInListener  implements OnCompleteListener<AuthResult> {

    public final LoginActivity activity;
    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The wheel is set to GONE in both branches, so it stops showing on either outcome.
            this.activity.progressWheel.setVisibility(View.GONE);
            Log.d("ContentValues", "signInWithCredential:success");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Log.w("ContentValues", "signInWithCredential:failure", task.getException());
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
            this.activity.progressWheel.setVisibility(View.GONE);
        }
    }

    public LoginSignInListener(LoginActivity activity) {
        this.activity = activity;
    }
}
