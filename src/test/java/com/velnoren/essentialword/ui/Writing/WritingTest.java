/*
 * Robolectric tests for the Writing tile's spelling test. setUp registers one free lesson, L1,
 * with three words and gives each word a picture file and a shadow audio clip. It then opens the
 * writing list from home tile 6, taps the first row and keeps the WritingDetailsFragment that
 * opens. The helpers look views up through that fragment's current view on every call, so they
 * still work after the view is rebuilt. One test checks the counters, case-sensitive comparison
 * and the timed hint. The other checks pager bounds, a page's picture and sound, and that
 * returning from another screen keeps three pages.
 */
package com.velnoren.essentialword.ui.Writing;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The writing list opens a stored free lesson's writing test, one page per word. */
@RunWith(RobolectricTestRunner.class)
public class WritingTest {
    /**
     * There is one sheet row and one page per word, in this order: page 0 apple, 1 book, 2 cat.
     */
    private static final String[] WORDS = {"apple", "book", "cat"};
    private MainActivity main;
    private WritingDetailsFragment test;
    /**
     * The create listener sets this to the newest MediaPlayer, so a test can reach the player that
     * a page made.
     */
    private MediaPlayer lastPlayer;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        main = TestSupport.startMain();
        FirebaseFirestore.getInstance().collection("EssentialWords").document("d1").set(Map.of("lessonName", "L1", "timestamp", 1L));
        File dir = TestSupport.storeLesson(main, "L1", TestSupport.row(WORDS[0]), TestSupport.row(WORDS[1]), TestSupport.row(WORDS[2]));
        for (String word : WORDS) {
            // Each word gets its own subfolder holding <word>.jpg; a single byte is written.
            new File(dir, word).mkdirs();
            Files.write(new File(dir, word + "/" + word + ".jpg").toPath(), new byte[]{1});
            // the page asks for <lesson folder>/ + /word/word.mp3
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir.getPath() + "//" + word + "/" + word + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // The listener is registered before any page shows, so every later player is caught. The
        // clicks that follow open home tile 6 (Writing) and the first row of its list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> lastPlayer = player);
        ((ViewGroup) main.findViewById(R.id.mainGrid)).getChildAt(6).performClick();
        TestSupport.idle();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.WritingList)).getChildAt(0)).getChildAt(0).performClick();
        test = TestSupport.current(main);
    }

    private View page(int id) {
        return test.getView().findViewById(id);
    }

    private void check(String typed) {
        ((EditText) page(R.id.EditTextQuestion)).setText(typed);
        // The check compares the typed text with the current page's word and shows a toast.
        page(R.id.CheckAnswerbtn).performClick();
    }

    private String text(int id) {
        return ((TextView) page(id)).getText().toString();
    }

    @Test
    public void checkCountsAcrossPagesAndHintClears() {
        assertEquals("Writing Test L1", main.getTitle().toString());
        check("apple");
        assertEquals("Congratulation", ShadowToast.getTextOfLatestToast());
        // The counters are shown as text: one right answer so far.
        assertEquals("1", text(R.id.correct_number));
        check("");
        // An empty answer counts as wrong.
        assertEquals("Wrong spiling", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(R.id.wrong_number));

        page(R.id.arrowforward).performClick();
        // A capital B is wrong, so the comparison is case-sensitive. The wrong count reaches 2,
        // carried over from page 0 rather than reset per page.
        check("Book");
        assertEquals("Wrong spiling", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(R.id.wrong_number));
        check("book");
        assertEquals("2", text(R.id.correct_number));

        // The hint writes the word into the answer field and later clears it; 1100 ms of looper
        // time covers that delayed clear.
        page(R.id.HelpImage).performClick();
        assertEquals("book", text(R.id.EditTextQuestion));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("", text(R.id.EditTextQuestion));
    }

    @Test
    public void arrowsStopAtEndsAndEachPageHasPictureAndSound() {
        ViewPager pager = (ViewPager) page(R.id.Writingviewpager);
        // Back on the first page stays at 0.
        page(R.id.arrowback).performClick();
        assertEquals(0, pager.getCurrentItem());
        for (int i = 1; i <= 3; i++) {
            page(R.id.arrowforward).performClick();
            // Three forward taps give pages 1, 2, then still 2, because min(3, 2) = 2 is the last
            // index.
            assertEquals(Math.min(i, 2), pager.getCurrentItem());
        }
        assertNotNull(((ImageView) page(R.id.writingImage)).getDrawable());
        // Pronouncing creates a new player; lastPlayer is read right away so the checks below use
        // this instance.
        page(R.id.Pronounbtn).performClick();
        MediaPlayer played = lastPlayer;
        assertTrue(played.isPlaying());
        // Changing page must release the sound that is playing, so its shadow goes to END.
        page(R.id.arrowback).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played).getState());
        // back from another screen: the same three pages
        main.navController.navigate(R.id.aboutUsFragment);
        main.onBackPressed();
        assertEquals(3, ((ViewPager) page(R.id.Writingviewpager)).getAdapter().getCount());
    }
}
