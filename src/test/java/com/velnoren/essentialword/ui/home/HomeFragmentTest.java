/*
 * Robolectric test that clicks the eight home tiles in turn and checks which fragment opens and
 * what the toolbar title becomes. After each screen, back must return to HomeFragment with the
 * Essential Words title. The grid is looked up again on each pass because the home view is
 * rebuilt. The eighth tile opens nothing and only shows a toast.
 */
package com.velnoren.essentialword.ui.home;

import android.view.ViewGroup;
import android.widget.Toolbar;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

/** The eight home tiles; the toolbar the screens title and back to Home. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void tilesOpenTheirScreensAndBackReturns() {
        MainActivity main = TestSupport.startMain();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        String[] screens = {"Word504Fragment", "ReadingFragment", "QuizListFragment", "DictionaryFragment",
                "FavoriteFragment", "ListLiveRadioFragment", "WritingFragment"};
        // graph labels, or the title the screen sets itself
        String[] titles = {"504 Words", "Reading", "Quiz...", "Dictionary", "Favourites", "Live Radio", "Writing"};
        // Eight passes run over seven-entry arrays: when i == 7 the loop returns before either
        // array is indexed, so index 7 is never read.
        for (int i = 0; i < 8; i++) {
            assertEquals("Essential Words", toolbar.getTitle().toString());
            ViewGroup grid = main.findViewById(R.id.mainGrid);
            assertEquals(8, grid.getChildCount());
            assertTrue(grid.isShown());
            grid.getChildAt(i).performClick();
            if (i == 7) {
                assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
                assertEquals(HomeFragment.class, TestSupport.current(main).getClass());
                return;
            }
            assertEquals(screens[i], TestSupport.current(main).getClass().getSimpleName());
            assertEquals(titles[i], toolbar.getTitle().toString());
            main.onBackPressed();
            assertEquals(HomeFragment.class, TestSupport.current(main).getClass());
        }
    }
}
