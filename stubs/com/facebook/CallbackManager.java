// Stand-in for Facebook's callback manager: turns the login activity result into the registered callback.
// Result extras: "userId", "token", "email"; "error" (a message) for a failure; RESULT_CANCELED for cancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

/**
 * Facebook's CallbackManager is an interface; this class keeps one callback in a public field, so
 * a second registerCallback replaces the first.
 */
public class CallbackManager {
    public FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /** True when the result was the login's and went to the callback. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || callback == null) return false;
        String userId = data == null ? null : data.getStringExtra("userId");
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (data != null && data.hasExtra("error")) {
            callback.onError(new FacebookException(data.getStringExtra("error")));
        } else if (userId == null || userId.isEmpty()) {
            callback.onError(new FacebookException("The login result carries no user"));
        } else {
            callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra("token"), userId, data.getStringExtra("email"))));
        }
        return true;
    }
}
