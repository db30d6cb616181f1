/*
 * Exercises MainActivity as the host of the navigation graph. Without a signed-in user it must
 * start LoginActivity and finish. Signed in through TestSupport.startMain, it must reach every
 * action declared in the navigation XML, open each drawer screen and switch night mode on and off.
 * tapDrawerRow is public and static so that other screen tests can reach their screens through the
 * drawer.
 */
package com.velnoren.essentialword;

import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.ui.LoginUi.LoginActivity;
import com.velnoren.essentialword.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The host, its graph and sign-in first; the drawer and its night-mode switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The attribute namespace that getAttributeResourceValue and getAttributeValue need in order
     * to read android:id and android:name from the navigation XML.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Opens the drawer with the toolbar's button and taps the row of the menu item at index. */
    public static void tapDrawerRow(MainActivity main, int index) {
        // The drawer button is found by having a click listener rather than by an id, so every
        // clickable toolbar child is clicked, and the assertion below confirms that the drawer did
        // open.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int c = 0; c < toolbar.getChildCount(); c++) {
            if (toolbar.getChildAt(c).hasOnClickListeners()) {
                toolbar.getChildAt(c).performClick();
            }
        }
        assertTrue(main.binding.contentDrawer.isDrawerOpen(Gravity.START));
        // The menu rows sit in the navigation view's last child, so index counts menu items from
        // the top; tapping a row must also close the drawer.
        ViewGroup nav = main.binding.navigationView;
        ((ViewGroup) nav.getChildAt(nav.getChildCount() - 1)).getChildAt(index).performClick();
        assertFalse(main.binding.contentDrawer.isDrawerOpen(Gravity.START));
    }

    @Test
    public void withoutUserOpensLogin() {
        // No signIn call comes before this, and setUp signed out, so the activity has no user and
        // must hand over to login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyActionShowsItsDestination() throws Exception {
        // Stores lesson "L" with the single word "word", matching the lessonName and videoName
        // arguments below, so destinations that load them find data.
        TestSupport.storeLesson(RuntimeEnvironment.getApplication(), "L", TestSupport.row("word"));
        // Gives the TimerPrice/timer document both a video and a timer field, so a destination
        // that reads it finds both.
        FirebaseFirestore.getInstance().collection("TimerPrice").document("timer")
                .set(new HashMap<>(Map.of("video", "file:/demo.mp4", "timer", "2000-01-01 00:00:00")));
        MainActivity main = TestSupport.startMain();
        // One bundle carries every argument any destination reads; both "position" and "Position"
        // are set because screens read different keys.
        Bundle args = new Bundle();
        args.putString("lessonName", "L");
        args.putString("videoName", "word");
        args.putString("simModel", "sim");
        args.putInt("position", 0);
        args.putInt("Position", 0);
        Map<Integer, String> classes = new HashMap<>();
        List<int[]> actions = new ArrayList<>(); // source, action, destination
        int source = 0;
        // Walks the graph in document order: each fragment tag becomes the current source and maps
        // its id to its class name, and each action under it records source, action id and
        // destination id.
        XmlResourceParser xml = main.getResources().getXml(R.xml.mobile_navigation);
        for (int event = xml.next(); event != XmlResourceParser.END_DOCUMENT; event = xml.next()) {
            // Only start tags carry attributes; other events, and tags without an android:id, get
            // 0 and are skipped.
            int id = event == XmlResourceParser.START_TAG ? xml.getAttributeResourceValue(ANDROID, "id", 0) : 0;
            if (id != 0 && xml.getName().equals("fragment")) {
                classes.put(source = id, xml.getAttributeValue(ANDROID, "name"));
            } else if (id != 0 && xml.getName().equals("action")) {
                actions.add(new int[]{source, id, xml.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "destination", 0)});
            }
        }
        // Pins the number of actions, so adding or removing one in the graph makes the test fail
        // instead of going unchecked.
        assertEquals(17, actions.size());
        for (int[] action : actions) {
            // Every action starts from Home and first moves to its source fragment when that is
            // not Home, because an action id resolves only from the fragment that declares it.
            main.navController.navigate(R.id.nav_home);
            if (action[0] != R.id.nav_home) {
                main.navController.navigate(action[0], args);
            }
            main.navController.navigate(action[1], args, null);
            // The message is the action's entry name, so a failure names the action that landed on
            // the wrong fragment.
            assertEquals(main.getResources().getResourceEntryName(action[1]), classes.get(action[2]),
                    TestSupport.current(main).getClass().getName());
        }
    }

    @Test
    public void drawerMenuOpensItsScreens() {
        MainActivity main = TestSupport.startMain();
        // Indexes match drawer positions 0 to 4; visiting 1 to 4 and then 0 shows each row works
        // from another screen and ends back on Home.
        String[] screens = {"HomeFragment", "DictionaryFragment", "FavoriteFragment", "PriceFragment", "AboutUsFragment"};
        for (int i : new int[]{1, 2, 3, 4, 0}) {
            tapDrawerRow(main, i);
            assertEquals(screens[i], TestSupport.current(main).getClass().getSimpleName());
        }
    }

    @Test
    public void nightSwitchTurnsNightModeOnAndOff() {
        TestSupport.signIn("user-1", "user@example.com");
        // The controller is kept so that each turn reads the activity from it again after idling,
        // checking the instance the mode change left behind.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (boolean night : new boolean[]{true, false}) {
            controller.get().findViewById(R.id.night_mode_switch).performClick();
            TestSupport.idle();
            MainActivity main = controller.get();
            // Night mode is checked in three places: the process-wide default, the activity's
            // resource configuration, and the switch's own checked state.
            assertEquals(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
            assertEquals(night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO,
                    main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
            assertEquals(night, ((CompoundButton) main.findViewById(R.id.night_mode_switch)).isChecked());
            assertEquals(HomeFragment.class, TestSupport.current(main).getClass());
            // what the user sees: Home's page and the drawer are dark at night, light by day
            for (View page : new View[]{TestSupport.current(main).getView(), main.binding.navigationView}) {
                // Luminance below 0.2 counts as dark; black gives 0 and white 1, so at night both
                // Home's page and the navigation view must have dark backgrounds, and by day light
                // ones.
                assertEquals(night, Color.luminance(((ColorDrawable) page.getBackground()).getColor()) < 0.2f);
            }
        }
    }
}
