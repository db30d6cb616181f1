/*
 * Runs the Facebook login from a button that asks for the email and public_profile permissions.
 * The SDK delivers its result through onActivityResult, and callbackManager routes that result to
 * the callback registered here. On success the access token becomes a Firebase credential, and
 * FacebookSignInListener receives the task's completion on the main thread. Cancel and error both
 * show the same short toast.
 */
package com.velnoren.essentialword.ui.LoginUi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.velnoren.essentialword.R;

import app.login.FacebookSignInListener;

import com.google.android.gms.tasks.TaskExecutors;

import java.util.Arrays;

/**
 * Facebook sign-in screen. A login result signs in to Firebase, and FacebookSignInListener opens the
 * main screen or reports the failure.
 */
public class FacebookActivity extends AppCompatActivity {
    public CallbackManager callbackManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facebook);
        // The manager must exist before registerCallback runs and before any result reaches
        // onActivityResult, which dereferences it.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // MAIN_THREAD makes the completion listener run on the UI thread, where view and
                // activity calls are allowed.
                FirebaseAuth.getInstance().signInWithCredential(FacebookAuthProvider.getCredential(result.getAccessToken()))
                        .addOnCompleteListener(TaskExecutors.MAIN_THREAD, new FacebookSignInListener(FacebookActivity.this));
            }

            @Override
            public void onCancel() {
                // A cancelled login shows the same text as an error, so the user cannot tell the
                // two cases apart.
                Toast.makeText(FacebookActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(FacebookActivity.this, "Authentication failed.", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.login_button).setOnClickListener(v ->
                LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile")));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without forwarding here, the callback registered in onCreate never fires.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
