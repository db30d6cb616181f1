/*
 * Robolectric tests for the Reading tile. Each test starts the main activity from a reset state
 * and writes lessons both to the fake Firestore collection and to disk through TestSupport. It
 * then drives the UI by clicking the home grid and the reading list. The free test follows one
 * lesson through its reading screen, the translation sheet and the audio player, and checks that
 * leaving the screen releases the player. The paid test checks that the fifth row needs user-1's
 * purchase, that a lesson without story.mp3 still opens, and that a corrupted sheet gives a toast.
 */
package com.velnoren.essentialword.ui.Reading;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.Price.PriceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import app.database.WordDatabase;
import com.rygelouv.audiosensei.player.MediaPlayerHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading list's rules and the reading screen of a stored lesson. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = TestSupport.startMain();
    }

    /** Lists lessons L1..Ln (L1 newest, so row 0), each stored with a reading on sheet row 0 and no quiz cells after it. */
    private File[] storeLessons(int count) throws Exception {
        File[] dirs = new File[count];
        for (int i = 1; i <= count; i++) {
            // The timestamp is 100 − i, so with five lessons L1 gets 99 and L5 gets 95; newest
            // first puts Li on row i − 1.
            FirebaseFirestore.getInstance().collection("EssentialWords").document("d" + i)
                    .set(Map.of("lessonName", "L" + i, "timestamp", 100L - i));
            // Copying to length 17 keeps indexes 0–16 and cuts anything row adds past them: the
            // word at 0, twelve blank cells, then title at 13, story at 14, translation title at
            // 15 and translated story at 16.
            dirs[i - 1] = TestSupport.storeLesson(main, "L" + i, Arrays.copyOf(TestSupport.row("word", "", "", "", "", "", "", "", "", "", "", "", "",
                    "Title " + i, "Story text " + i, "Translation title", "Translated story " + i), 17));
        }
        return dirs;
    }

    private void openRow(int row) {
        ViewGroup grid = main.findViewById(R.id.mainGrid);
        // Child 1 of the home grid is the Reading tile; idling lets the list fill before a row is
        // looked up.
        grid.getChildAt(1).performClick();
        TestSupport.idle();
        // The list's first child holds one view per lesson.
        ViewGroup rows = (ViewGroup) ((ViewGroup) main.findViewById(R.id.ReadingList)).getChildAt(0);
        rows.getChildAt(row).performClick();
        TestSupport.idle();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void freeLessonOpensReadingWithSheetStoryAndTranslation() throws Exception {
        // storeLessons(1)[0] is L1's folder. One byte is enough for story.mp3 to exist, while the
        // shadow player takes its length from the info registered next.
        File story = new File(storeLessons(1)[0], "story.mp3");
        Files.write(story.toPath(), new byte[]{1});
        // MediaInfo(1000, 0) gives the shadow player a 1000 ms clip with no preparation delay, for
        // exactly this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(story.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        openRow(0);

        DetailsReadingFragment reading = TestSupport.current(main);
        // The action bar title comes from sheet column 13.
        assertEquals("Title 1", main.getTitle().toString());
        assertEquals("Story text 1", text(reading.getView(), R.id.TextDescription));
        // The translation title from column 15 follows a fixed Persian prefix.
        assertEquals(" ترجمه متن: Translation title", text(reading.getView(), R.id.persionTitle));

        // The sheet is the latest dialog shown; its close button must dismiss it.
        reading.getView().findViewById(R.id.OpenBottomSheet).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        assertEquals(" ترجمه متن: Translation title", text(sheet.getWindow().getDecorView(), R.id.readingTitle));
        assertEquals("Translated story 1", text(sheet.getWindow().getDecorView(), R.id.readingDesc));
        sheet.findViewById(R.id.CloseBottomSheet).performClick();
        assertFalse(sheet.isShowing());

        // Play must leave the holder's MediaPlayer playing; the instance is kept so its shadow can
        // still be checked after the holder lets go of it.
        reading.mAudioPlayer.playButton.performClick();
        MediaPlayer player = ((MediaPlayerHolder) reading.mAudioPlayer.mPlayerAdapter).mMediaPlayer;
        assertTrue(player.isPlaying());
        // Back must release the player: the holder drops its reference and the shadow reaches END,
        // the state release gives.
        main.onBackPressed();
        assertNull(((MediaPlayerHolder) reading.mAudioPlayer.mPlayerAdapter).mMediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void paidRowNeedsPurchaseAndStoryIsOptional() throws Exception {
        // Overwriting L1's sheet with one byte makes it unreadable; it is only used at the end.
        Files.write(new File(storeLessons(5)[0], "L1.xls").toPath(), new byte[]{1});
        // Row 4 is L5, the oldest of five; with no purchase the tap opens the price screen.
        openRow(4);
        assertTrue(TestSupport.current(main) instanceof PriceFragment);

        // Two backs go from price screen to reading list, then to Home, because openRow starts
        // from the home grid.
        main.onBackPressed();
        main.onBackPressed();
        // The purchase is recorded for user-1; in LessonListTest a record for another id unlocks
        // nothing.
        new WordDatabase(main).addPriceRecord("user-1");
        openRow(4);
        DetailsReadingFragment reading = TestSupport.current(main);
        assertEquals("Story text 5", text(reading.getView(), R.id.TextDescription));
        // No story.mp3 was written for L5, so no player adapter is made, yet the story text still
        // shows.
        assertNull(reading.mAudioPlayer.mPlayerAdapter);
        main.onBackPressed();
        assertTrue(TestSupport.current(main) instanceof ReadingFragment);

        // An unreadable sheet: the error shows and the translation button opens nothing.
        main.onBackPressed();
        // Row 0 is L1, whose sheet was corrupted at the start.
        openRow(0);
        ((DetailsReadingFragment) TestSupport.current(main)).getView().findViewById(R.id.OpenBottomSheet).performClick();
        assertEquals("Lesson file could not be read", ShadowToast.getTextOfLatestToast());
    }
}
