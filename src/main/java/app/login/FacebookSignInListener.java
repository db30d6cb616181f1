package app.login;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.ui.LoginUi.FacebookActivity;

import e.i.a.b.k.d_2;
import e.i.a.b.k.h_2;

/**
 * Handles completion of the sign-in task started from FacebookActivity.
 */
public class FacebookSignInListener implements d_2<e.i.c.q.d_2> {

    public final FacebookActivity activity;

    @Override
    public void a(h_2<e.i.c.q.d_2> task) {
        if (task.n()) {
            Log.d("ContentValues", "signInWithCredential:success");
            // On success, MainActivity opens and this activity finishes, so going back does not
            // return to sign-in.
            Activity host = this.activity;
            Intent intent = new Intent(host, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            host.startActivity(intent);
            host.finish();
        } else {
            Log.w("ContentValues", "signInWithCredential:failure", task.i());
            // On failure the user stays on this screen and only a toast is shown.
            Toast.makeText(activity, "Authentication failed.", Toast.LENGTH_SHORT).show();
        }
    }

    public FacebookSignInListener(FacebookActivity activity) {
        this.activity = activity;
    }
}
