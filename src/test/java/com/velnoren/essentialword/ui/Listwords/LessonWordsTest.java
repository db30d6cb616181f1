/*
 * Builds lesson L1 before each test with three words. It writes a sheet whose cells are labelled
 * by word and column, one-byte sound files for each word registered with ShadowMediaPlayer, and a
 * picture for abandon only. Tests open the word list the way the lesson list navigates to it, then
 * go on to the details pager, the video screen and a download served from a temporary folder.
 * Every MediaPlayer created is collected in players, so playing() can tell which file is sounding.
 */
package com.velnoren.essentialword.ui.Listwords;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import common.util.Utils;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A stored lesson's word list, the word details it opens and the word's video. */
@RunWith(RobolectricTestRunner.class)
public class LessonWordsTest {
    /**
     * The array order is the sheet's row order and so the list and tab order, with keen at index
     * 1.
     */
    static final String[] WORDS = {"abandon", "keen", "jealous"};
    /**
     * Filled by the create listener set in setUp; JUnit makes a new instance for each test, so the
     * list starts empty every time.
     */
    final List<MediaPlayer> players = new ArrayList<>();
    Context context;
    File lesson;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        context = RuntimeEnvironment.getApplication();
        // The listener is registered before anything creates a player, so no player escapes the
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        String[][] rows = new String[WORDS.length][];
        for (int i = 0; i < WORDS.length; i++) {
            String w = WORDS[i];
            // row() puts the word in column 0 and these cells in columns 1 to 11; columns 12 and
            // 24 lie past them and are set separately, and the tests read them back as the video
            // description and the synonyms.
            rows[i] = TestSupport.row(w, "meaning " + w, "verb", "short " + w, "en " + w, "fa " + w,
                    "ex1 " + w, "ex1fa " + w, "ex2 " + w, "ex2fa " + w, "ex3 " + w, "ex3fa " + w);
            rows[i][12] = "desc " + w;
            rows[i][24] = "syn " + w;
        }
        lesson = TestSupport.storeLesson(context, "L1", rows);
        for (String w : WORDS) {
            for (String sound : new String[]{w + ".mp3", "exm1.mp3", "exm2.mp3", "exm3.mp3"}) {
                File file = new File(lesson, w + "/" + sound);
                file.getParentFile().mkdirs();
                // One byte only makes the file exist; duration and playback come from the
                // addMediaInfo registration below.
                Files.write(file.toPath(), new byte[]{1});
                // the path as the screens build it, from the lesson folder with its trailing separator
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(lesson + "/" + File.separator + w + "/" + sound),
                        new ShadowMediaPlayer.MediaInfo(1000, 0));
            }
        }
        // Only abandon gets a picture, so the keen and jealous rows must hide their image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", new File(lesson, "abandon/abandon.jpg"));
    }

    /** Opens the word list of lesson L1 as the lesson list does. */
    static MainActivity openList() {
        MainActivity main = TestSupport.startMain();
        Bundle args = new Bundle();
        args.putString("lessonName", "L1");
        args.putInt("position", 0);
        // Uses the same action and arguments as the lesson list, so the fragment is built as it is
        // in the app.
        main.navController.navigate(R.id.action_nav_word504_to_listWordsFragment, args);
        TestSupport.idle();
        return main;
    }

    static View row(RecyclerView list, int i) {
        // The list's first child holds the row views.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(i);
    }

    /** The player made for a file of a word's folder that is playing. */
    boolean playing(String word, String sound) {
        // Only a player that is playing and set to this exact data source counts, so players that
        // were stopped or pointed at other files give false.
        for (MediaPlayer p : players) {
            if (p.isPlaying() && org.robolectric.Shadows.shadowOf(p).getDataSource()
                    .equals(DataSource.toDataSource(lesson + "/" + File.separator + word + "/" + sound))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void wordListShowsWordsPicturesAndSoundsAndOpensDetails() throws Exception {
        MainActivity main = openList();
        ListWordsFragment list = TestSupport.current(main);
        assertEquals("L1", main.binding.toolbar.toolbar.getTitle().toString());
        // Pictures load in the background; row 1 (keen, which has no picture) hiding its image is
        // the sign that loading finished, waited for up to 10 s.
        TestSupport.waitFor(() -> row(list.wordsList, 1).findViewById(R.id.listImage).getVisibility() == View.GONE);
        assertEquals(View.GONE, list.progressText.getVisibility());
        assertEquals(3, ((ViewGroup) list.wordsList.getChildAt(0)).getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(WORDS[i], ((TextView) row(list.wordsList, i).findViewById(R.id.wordsName)).getText().toString());
            assertEquals("meaning " + WORDS[i], ((TextView) row(list.wordsList, i).findViewById(R.id.anonymous)).getText().toString());
        }
        ImageView picture = row(list.wordsList, 0).findViewById(R.id.listImage);
        assertEquals(View.VISIBLE, picture.getVisibility());
        assertNotNull(picture.getDrawable());
        assertEquals(View.GONE, row(list.wordsList, 1).findViewById(R.id.listImage).getVisibility());

        assertFalse(playing("keen", "keen.mp3"));
        // The pronounce button plays only that word's own sound, so abandon's must stay silent.
        row(list.wordsList, 1).findViewById(R.id.listPronune).performClick();
        assertTrue(playing("keen", "keen.mp3"));
        assertFalse(playing("abandon", "abandon.mp3"));

        // Tapping a row opens the details with the pager at the same index.
        row(list.wordsList, 1).performClick();
        DetailsWordsFragment details = TestSupport.current(main);
        assertEquals(1, details.viewPager.getCurrentItem());
        assertEquals("L1", details.lessonName);
    }

    @Test
    public void detailsOpenAtTappedWordPlayTogglesAndOpenVideo() throws Exception {
        MainActivity main = openList();
        row(((ListWordsFragment) TestSupport.current(main)).wordsList, 1).performClick();
        DetailsWordsFragment details = TestSupport.current(main);
        // The tab strip's first child holds one tab per word, labelled with the word.
        ViewGroup tabs = (ViewGroup) details.tabLayout.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("jealous", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(1).isSelected());
        View page = page(details.viewPager);
        assertEquals("keen", ((TextView) page.findViewById(R.id.WordName)).getText().toString());
        assertEquals("en keen", ((TextView) page.findViewById(R.id.WordMeaningEn)).getText().toString());
        int[] buttons = {R.id.WordPronounBtn, R.id.WordExamplePronounEn1Btn, R.id.WordExamplePronounEn2Btn, R.id.WordExamplePronounEn3Btn};
        String[] sounds = {"keen.mp3", "exm1.mp3", "exm2.mp3", "exm3.mp3"};
        // Each of the four buttons on keen's page plays its own file.
        for (int i = 0; i < buttons.length; i++) {
            assertFalse(playing("keen", sounds[i]));
            page.findViewById(buttons[i]).performClick();
            assertTrue(sounds[i], playing("keen", sounds[i]));
        }
        // Keen has no picture and its progress wheel stays shown, while abandon's page, which has
        // one, hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.progress_wheel_list).getVisibility());

        assertFalse(playing("abandon", "abandon.mp3"));
        // Switching tabs moves the pager and plays the new word's pronunciation.
        tabs.getChildAt(0).performClick();
        assertTrue(playing("abandon", "abandon.mp3"));
        assertEquals(0, details.viewPager.getCurrentItem());
        page = page(details.viewPager);
        assertEquals("abandon", ((TextView) page.findViewById(R.id.WordName)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.detailsImage)).getDrawable());
        assertEquals(View.GONE, page.findViewById(R.id.progress_wheel_list).getVisibility());
        // Each pair is a button and the section it shows; every button must show its section and
        // then hide it again, and WordTranslateFaBtn controls two sections.
        int[][] toggles = {{R.id.WordTranslateFaBtn, R.id.WordMeaningFa}, {R.id.WordTranslateFaBtn, R.id.wordSinglemeaning},
                {R.id.WordTranslateWordExampleFaBtn, R.id.WordExampleFa1}, {R.id.WordTranslateWordExampleFa2Btn, R.id.WordExampleFa2},
                {R.id.WordTranslateWordExampleFa3Btn, R.id.WordExampleFa3}, {R.id.WordPronounBtnEn, R.id.synonymsTx}};
        for (int[] toggle : toggles) {
            View shown = page.findViewById(toggle[1]);
            assertEquals(View.GONE, shown.getVisibility());
            page.findViewById(toggle[0]).performClick();
            assertEquals(View.VISIBLE, shown.getVisibility());
            page.findViewById(toggle[0]).performClick();
            assertEquals(View.GONE, shown.getVisibility());
        }
        assertEquals("fa abandon", ((TextView) page.findViewById(R.id.WordMeaningFa)).getText().toString());
        assertEquals("syn abandon", ((TextView) page.findViewById(R.id.synonymsTx)).getText().toString());

        page.findViewById(R.id.WatchVideo).performClick();
        VideoPlayerFragment video = TestSupport.current(main);
        assertEquals("abandon", video.videoName);
    }

    static View page(ViewPager pager) {
        // The current page is row 0 of the detailsRecyclerviewItem list inside the pager's first
        // child.
        return row(pager.getChildAt(0).findViewById(R.id.detailsRecyclerviewItem), 0);
    }

    @Test
    public void videoDescriptionTogglesAndDownloadPlaysTheStoredVideo() throws Exception {
        MainActivity main = openList();
        row(((ListWordsFragment) TestSupport.current(main)).wordsList, 0).performClick();
        DetailsWordsFragment details = TestSupport.current(main);
        // circleImageView2 opens the same video screen as WatchVideo.
        page(details.viewPager).findViewById(R.id.circleImageView2).performClick();
        VideoPlayerFragment video = TestSupport.current(main);
        assertEquals("abandon", video.videoName);
        assertEquals("desc abandon", video.descriptionText.getText().toString());
        View subtitle = video.getView().findViewById(R.id.layoutSubtitle);
        subtitle.performClick();
        assertEquals(View.VISIBLE, video.descriptionText.getVisibility());
        subtitle.performClick();
        assertEquals(View.GONE, video.descriptionText.getVisibility());

        // A 20000-byte mp4 is served from a temporary folder, and storage.base.url points there;
        // stored is where the download must land.
        File base = Files.createTempDirectory("storage").toFile();
        File served = new File(base, "zipfolder/abandon.mp4");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), new byte[20000]);
        System.setProperty("storage.base.url", base.toURI().toString());
        File stored = new File(Utils.getDownloadDirPath(context) + "abandon.mp4");
        // Media info for the stored path lets the player prepare the file once it is downloaded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stored.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        View download = video.getView().findViewById(R.id.btn_downloadVideo);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The download has finished when the latest dialog is a plain Dialog, which is the success
        // dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog().getClass() == Dialog.class);
        assertEquals(20000, stored.length());
        // No dialog of another class may still be showing, and an AlertDialog must have appeared
        // during the download.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.getClass() != Dialog.class && shown.isShowing());
        }
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog));
        // In the success layout, child 1 is the title and child 3 the button that starts playback
        // of the stored file.
        ViewGroup success = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Congratulations", ((TextView) success.getChildAt(1)).getText().toString());
        success.getChildAt(3).performClick();
        TestSupport.idle();
        assertTrue(video.videoPlayer.media.mediaPlayer.isPlaying());

        // Registers metadata and a 6x4 red frame at time 500000 for the stored file, so the
        // thumbnail on the next visit can be compared with this bitmap.
        Bitmap frame = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        for (int[] meta : new int[][]{{18, 6}, {19, 4}, {9, 1000}}) {
            ShadowMediaMetadataRetriever.addMetadata(stored.getPath(), meta[0], String.valueOf(meta[1]));
        }
        ShadowMediaMetadataRetriever.addFrame(stored.getPath(), 500000, frame);
        // Back to the details and WatchVideo again, so a new video screen sees the stored file,
        // hides the download button and shows the frame.
        main.onBackPressed();
        details = TestSupport.current(main);
        page(details.viewPager).findViewById(R.id.WatchVideo).performClick();
        video = TestSupport.current(main);
        assertEquals(View.GONE, video.getView().findViewById(R.id.btn_downloadVideo).getVisibility());
        assertTrue(frame.sameAs(((BitmapDrawable) video.videoPlayer.thumbImageView.getDrawable()).getBitmap()));
    }

    @Test
    public void detailsTogglesEachShowTheirOwnSection() throws Exception {
        MainActivity main = openList();
        row(((ListWordsFragment) TestSupport.current(main)).wordsList, 0).performClick();
        View page = page(((DetailsWordsFragment) TestSupport.current(main)).viewPager);
        // Tapping two toggles in turn leaves both sections shown, so one button does not hide
        // another's section.
        page.findViewById(R.id.WordTranslateFaBtn).performClick();
        page.findViewById(R.id.WordTranslateWordExampleFaBtn).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.WordMeaningFa).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.WordExampleFa1).getVisibility());
    }

    @Test
    public void swipesStopTheLastWordAndMissingSoundsPlayNothing() throws Exception {
        // Both of jealous's sounds throw on load; the later taps must not crash, and the page must
        // still show jealous.
        for (String sound : new String[]{"jealous.mp3", "exm1.mp3"}) {
            ShadowMediaPlayer.addException(DataSource.toDataSource(lesson + "/" + File.separator + "jealous/" + sound), new IOException("missing"));
        }
        MainActivity main = openList();
        ListWordsFragment list = TestSupport.current(main);
        // Jealous's failing sound is tapped in the list first; in the details, tab 1 plays keen
        // and moving to tab 2 stops it.
        row(list.wordsList, 2).findViewById(R.id.listPronune).performClick();
        row(list.wordsList, 0).performClick();
        DetailsWordsFragment details = TestSupport.current(main);
        ViewGroup tabs = (ViewGroup) details.tabLayout.getChildAt(0);
        tabs.getChildAt(1).performClick();
        assertTrue(playing("keen", "keen.mp3"));
        tabs.getChildAt(2).performClick();
        assertFalse(playing("keen", "keen.mp3"));
        View page = page(details.viewPager);
        page.findViewById(R.id.WordPronounBtn).performClick();
        page.findViewById(R.id.WordExamplePronounEn1Btn).performClick();
        assertEquals("jealous", ((TextView) page.findViewById(R.id.WordName)).getText().toString());
    }

    @Test
    public void rowWithoutMeaningCellIsListed() throws Exception {
        // Overwrites L1's sheet with two rows, the second holding a single cell; both words are
        // listed, and the missing meaning becomes "".
        TestSupport.writeSheet(lesson.getParentFile(), "L1", TestSupport.row("abandon", "meaning abandon"), new String[]{"keen"});
        ListWordsFragment list = TestSupport.current(openList());
        assertEquals(List.of("abandon", "keen"), list.words);
        assertEquals(List.of("meaning abandon", ""), list.meanings);
    }

    @Test
    public void restoredDetailsReadTheirOwnLessonOnceAfterReturn() throws Exception {
        MainActivity main = TestSupport.startMain();
        ListWordsFragment.lessonName = null; // as in a process restored on the details screen
        Bundle args = new Bundle();
        args.putString("lessonName", "L1");
        args.putInt("position", 1);
        // The details open directly at position 1 from their own arguments; after the video and
        // back, words holds the three words once each.
        main.navController.navigate(R.id.detailsWordsFragment, args);
        DetailsWordsFragment details = TestSupport.current(main);
        page(details.viewPager).findViewById(R.id.WatchVideo).performClick();
        main.onBackPressed();
        assertEquals(List.of(WORDS), ((DetailsWordsFragment) TestSupport.current(main)).words);
    }
}
