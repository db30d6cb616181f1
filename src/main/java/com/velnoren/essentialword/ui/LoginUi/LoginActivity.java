/*
 * Builds a Google sign-in client that requests the email, gives the sign-in button to
 * SignInClickListener, and points the Facebook button at FacebookActivity. The account result
 * returns through onActivityResult, which shows the progress wheel and waits on the account task
 * on the main thread. A successful account becomes a Firebase credential whose sign-in completes
 * into LoginSignInListener. A failed account task goes straight to that same listener.
 */
package com.velnoren.essentialword.ui.LoginUi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.R;

import app.login.LoginSignInListener;
import app.login.SignInClickListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Google sign-in screen. The result of the sign-in intent (request 123) signs in to Firebase, and
 * LoginSignInListener opens the main screen or reports the failure.
 */
public class LoginActivity extends AppCompatActivity {
    public GoogleSignInClient mGoogleSignInClient;
    public ProgressWheel progressWheel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        progressWheel = findViewById(R.id.progress_wheel);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, options);
        findViewById(R.id.sign_in_button).setOnClickListener(new SignInClickListener(this));
        findViewById(R.id.facebook_button).setOnClickListener(v -> startActivity(new Intent(this, FacebookActivity.class)));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the sign-in request is handled. Results for any other request code return before
        // the wheel is shown.
        if (requestCode != 123) return;
        progressWheel.setVisibility(View.VISIBLE);
        // One listener instance serves both outcomes, so success and failure are reported through
        // the same path.
        LoginSignInListener listener = new LoginSignInListener(this);
        GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
            if (task.isSuccessful()) {
                FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(task.getResult())).addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
            } else {
                // The listener only reads the outcome and the error of a failed task.
                listener.onComplete((Task) task);
            }
        });
    }
}
