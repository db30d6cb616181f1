/*
 * Opens About Us through the drawer's fifth row, checks the title and version text, then taps each
 * row. Every tap's result is read from ShadowActivity's queue of started activities or from the
 * latest toast. Telegram is tapped twice: once with no app able to open its link, then once with
 * one registered, to show that the toast appears only in the first case.
 */
package com.velnoren.essentialword.ui.AboutUs;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.MainActivityTest;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** About, opened from the drawer: the version text and every row. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void showsVersionAndEachRowActs() {
        MainActivity main = TestSupport.startMain();
        // Index 4 is the About row, matching the order of screens in MainActivityTest.
        MainActivityTest.tapDrawerRow(main, 4);
        assertEquals("About Us", main.getTitle().toString());
        // The spaces around the version are part of the expected text.
        assertEquals(" Version1.0 ", ((TextView) main.findViewById(R.id.aboutVersion)).getText().toString());
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.sendemail).performClick();
        // getNextStartedActivity removes the Intent it returns, so each later tap reads only its
        // own Intent.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and scheme are joined into one string so a single assertion reports both on
        // failure.
        assertEquals(Intent.ACTION_SENDTO + " mailto", mail.getAction() + " " + mail.getData().getScheme());

        main.findViewById(R.id.shareapp).performClick();
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertEquals(true, share.getStringExtra(Intent.EXTRA_TEXT).contains("https://"));

        main.findViewById(R.id.website).performClick();
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.telegram).performClick();
        // With no app to open the link, the toast appears and the view Intent is still started.
        assertEquals("Telegram not Installed", ShadowToast.getTextOfLatestToast());
        Intent telegram = shadow.getNextStartedActivity();
        assertEquals("https://t.me/examplechannel", telegram.getDataString());
        // once an app opens the link, no toast
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new android.content.pm.ActivityInfo();
        app.activityInfo.packageName = "org.telegram.messenger";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(telegram, app);
        // Counting toasts before the tap and comparing afterwards proves no new toast was shown.
        int toasts = ShadowToast.shownToastCount();
        main.findViewById(R.id.telegram).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(telegram.getDataString(), shadow.getNextStartedActivity().getDataString());

        main.findViewById(R.id.Rate_appText).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.velnoren.essentialword", rate.getDataString());
    }
}
