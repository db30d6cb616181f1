/*
 * Robolectric tests for the start of the app: the splash forwards to the intro after a delay, and
 * the intro's five pages lead to the main activity. The splash test advances the paused main
 * looper by three seconds and reads the started intent from the activity's shadow. The intro test
 * steps the ViewPager with its next and back buttons and checks the dots and button label.
 * Finishing the intro stores a preference flag, so a second launch of the intro goes straight to
 * the main activity.
 */
package com.velnoren.essentialword.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Intro.IntroActivity;
import com.velnoren.essentialword.ui.Splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash hands over to the intro, whose last page opens the main screen once. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void splashOpensIntroAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Essential Words", ((TextView) splash.findViewById(R.id.title_splash)).getText().toString());
        // Nothing has started before the looper advances, so the hand-over is a delayed post and
        // not immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introWalksFivePagesThenStartsMainOnce() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(5, intro.dotsLayout.getChildCount());
        // The current page's dot takes purple_700; each step below checks the dot of the page just
        // reached.
        int highlighted = intro.getResources().getColor(R.color.purple_700);
        assertEquals(highlighted, intro.dots[0].getCurrentTextColor());
        for (int page = 1; page < 5; page++) {
            intro.nextButton.performClick();
            assertEquals(page, intro.viewPager.getCurrentItem());
            assertEquals(highlighted, intro.dots[page].getCurrentTextColor());
        }
        assertEquals("Start", intro.nextButton.getText().toString());
        // Back from the last page (4) returns to 3, and the label goes back to Next.
        intro.backButton.performClick();
        assertEquals(3, intro.viewPager.getCurrentItem());
        assertEquals("Next", intro.nextButton.getText().toString());
        intro.nextButton.performClick();
        // This click only reaches page 4; the intro leaves only on a click made while already on
        // the last page.
        assertFalse(intro.isFinishing());

        intro.nextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
        // Finishing writes this flag into mypreferences; the default false makes the assert fail
        // if it was never written.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("mypreferences", Context.MODE_PRIVATE)
                .getBoolean("isIntroOpnend", false));

        // A fresh intro with the flag set starts the main activity during setup and finishes
        // without showing pages.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
