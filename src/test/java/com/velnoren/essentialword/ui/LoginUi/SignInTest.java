/*
 * Robolectric tests for the login screens. Each test builds a fresh LoginActivity after
 * TestSupport.reset, taps a sign-in button and answers the activity it started for a result
 * through answer. It then checks either the failure feedback or, through assertMainOnClearedTask,
 * that MainActivity started on a cleared task, the screen is finishing and the auth instance holds
 * the result's user id. The Facebook path first opens FacebookActivity from the start intent and
 * runs the same answer helper against it.
 */
package com.velnoren.essentialword.ui.LoginUi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Google and Facebook sign-in hand a signed-in user to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Taps the button and answers the screen it starts for a result. */
    private static void answer(Activity activity, int button, int requestCode, int resultCode, Intent result) {
        activity.findViewById(button).performClick();
        // Reads the start made for a result; its request code must be the one the caller expects,
        // 123 for Google or LoginManager.REQUEST_CODE for Facebook.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // The same start is also queued as a plain started activity; discarding it here means the
        // next getNextStartedActivity returns only starts made after the result, such as
        // MainActivity.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request.intent, resultCode, result);
    }

    private static void assertMainOnClearedTask(Activity from, String userId) {
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Masking with both flags and comparing to both requires NEW_TASK and CLEAR_TASK to be set
        // together, while other flags may also be present.
        int clearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(clearedTask, main.getFlags() & clearedTask);
        assertTrue(from.isFinishing());
        assertEquals(userId, FirebaseAuth.getInstance().f.g());
    }

    @Test
    public void googleSuccessOpensMainOnClearedTask() {
        answer(login, R.id.sign_in_button, 123, Activity.RESULT_OK, new Intent().putExtra("id", "g-7").putExtra("email", "g@x.org"));
        // The wheel shows while sign-in is pending and hides only once idling lets it finish.
        assertEquals(View.VISIBLE, login.progressWheel.getVisibility());
        TestSupport.idle();
        assertEquals(View.GONE, login.progressWheel.getVisibility());
        assertMainOnClearedTask(login, "g-7");
    }

    @Test
    public void googleFailureToastsAndHidesWheel() {
        answer(login, R.id.sign_in_button, 123, Activity.RESULT_CANCELED, null);
        TestSupport.idle();
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, login.progressWheel.getVisibility());
        // A cancelled result starts nothing and leaves the auth instance's f null.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().f);
    }

    @Test
    public void offlineWarnsAndStartsNothing() {
        // With no active network, the button must warn in a snackbar instead of starting the
        // sign-in screen.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login.findViewById(R.id.sign_in_button).performClick();
        assertEquals("Check internet connection!", ((TextView) login.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void facebookSignInOpensMain() {
        login.findViewById(R.id.facebook_button).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), next.getComponent().getClassName());
        FacebookActivity facebook = Robolectric.buildActivity(FacebookActivity.class, next).setup().get();
        Intent result = new Intent().putExtra("userId", "fb-3").putExtra("token", "t").putExtra("email", "f@x.org");
        // The cancelled result comes first so the same activity can be shown to fail without
        // leaving, then succeed on a second attempt with the same extras.
        answer(facebook, R.id.login_button, LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, result);
        TestSupport.idle();
        assertEquals("Authentication failed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(facebook).getNextStartedActivity());
        answer(facebook, R.id.login_button, LoginManager.REQUEST_CODE, Activity.RESULT_OK, result);
        TestSupport.idle();
        assertMainOnClearedTask(facebook, "fb-3");
    }
}
