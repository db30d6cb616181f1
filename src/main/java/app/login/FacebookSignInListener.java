/*
 * Receives the result of a Firebase sign-in started from the Facebook login screen. On success it
 * opens the main screen in a fresh task and closes the login screen. On failure it logs the
 * exception and shows a short toast, leaving the user on the login screen.
 */
package app.login;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.ui.LoginUi.FacebookActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

public class FacebookSignInListener implements OnCompleteListener<AuthResult> {

    public final FacebookActivity activity;

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("ContentValues", "signInWithCredential:success");
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK combined with CLEAR_TASK empties the current task first, so MainActivity
            // becomes its root and Back cannot return to the login screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Log.w("ContentValues", "signInWithCredential:failure", task.getException());
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }

    public FacebookSignInListener(FacebookActivity activity) {
        this.activity = activity;
    }
}
