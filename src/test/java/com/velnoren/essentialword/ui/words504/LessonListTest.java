/*
 * Robolectric tests for the 504 Words lesson list. Lessons go into the fake Firestore collection,
 * the list opens from home tile 0, and rows are found again after TestSupport.idle each time.
 * Downloads come either from a local HttpServer or from zips written by TestSupport.serveLesson,
 * chosen by the storage.base.url system property. The server sends half a zip and then blocks on a
 * semaphore until the test releases it. That lets the tests see the dialog mid-download, pause,
 * resume, cancel or fail it, then check the unzipped files and the lesson and price records in
 * WordDatabase.
 */
package com.velnoren.essentialword.ui.words504;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.Listwords.ListWordsFragment;
import com.velnoren.essentialword.ui.Price.PriceFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import app.database.WordDatabase;
import common.util.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lesson list of Home's first tile: free and paid rows, download, expiry and the download warning. */
@RunWith(RobolectricTestRunner.class)
public class LessonListTest {
    private MainActivity main;
    private HttpServer server;
    /**
     * This pool runs the server's handlers, so a handler blocked on the gate does not stop other
     * requests.
     */
    private final ExecutorService serverThreads = Executors.newCachedThreadPool();
    /**
     * The gate starts with no permits: every GET handler stops after the first half of the body
     * until the test releases one.
     */
    private final Semaphore gate = new Semaphore(0);
    /**
     * Written by the test thread and read on a server thread, hence volatile. When set, GETs
     * answer 404 while HEADs still get 200.
     */
    private volatile boolean failGet;

    @Before
    public void setUp() {
        TestSupport.reset();
        main = TestSupport.startMain();
    }

    @After
    public void tearDown() {
        // Releasing first lets handlers stuck in acquireUninterruptibly finish, since the
        // interrupts from shutdownNow cannot wake them; ten permits cover any still waiting.
        gate.release(10);
        // Only tests that called serveSlowly have a server; stop(0) does not wait for open
        // exchanges.
        if (server != null) server.stop(0);
        serverThreads.shutdownNow();
    }

    @Test
    public void freeLessonListsDownloadsWithPauseAndResumeThenOpens() throws Exception {
        // Timestamps 1, 3 and 2 give, newest first, L2, L3, L1.
        addLessons("L1", 1L, "L2", 3L, "L3", 2L);
        assertEquals(List.of("L2", "L3", "L1"), titles(openList()));
        byte[] zip = lessonZip("L2");
        serveSlowly(zip);

        row(0).performClick();
        // Pause shows while the download runs; the server has flushed half the zip and waits on
        // the gate.
        Dialog dialog = waitForDownload("Pause");
        ProgressBar bar = dialog.findViewById(R.id.progressBar_Download);
        // Half the body has arrived, so the bar sits strictly between 0 and 100.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        // The label ends with the total in MB to two decimals. A zip of just over 60,000 bytes
        // gives 60000 / 1048576 ≈ 0.057, shown as "/ 0.06 MB"; Locale.US keeps the point a dot.
        assertTrue(text(dialog, R.id.textViewProgressMb).endsWith(String.format(Locale.US, "/ %.2f MB", zip.length / 1048576.0)));
        TextView label = dialog.findViewById(R.id.textView_start_download);
        // Pause turns the label into resume; tapping it again resumes and empties the label.
        label.performClick();
        TestSupport.waitFor(() -> label.getText().toString().equals("resume"));
        label.performClick();
        TestSupport.waitFor(() -> label.getText().toString().isEmpty());
        // Only now can the blocked response send its second half, so the download can complete and
        // the dialog can close.
        gate.release();
        TestSupport.waitFor(() -> !dialog.isShowing());

        // The archive is unzipped under the app's unzip folder as L2/L2.xls, and the lesson is
        // recorded.
        assertTrue(new File(Utils.getUnzipDirPath(main), "L2/L2.xls").isFile());
        assertTrue(new WordDatabase(main).hasLesson("L2"));
        // A downloaded row opens its word list instead of downloading again; the single sheet row
        // gives the one word apple.
        row(0).performClick();
        ListWordsFragment words = TestSupport.current(main);
        assertEquals(List.of("apple"), words.words);
        main.onBackPressed();
        // After back the list is rebuilt; idling lets row 0 load its picture, which must come from
        // the unzipped L2.jpg.
        TestSupport.idle();
        ImageView picture = row(0).findViewById(R.id.circleImageView);
        String path = shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromPath();
        assertTrue(path, path.endsWith("L2/L2.jpg"));
    }

    @Test
    public void cancelledOrFailedDownloadRecordsNothing() throws Exception {
        addLessons("L1", 1L);
        openList();
        serveSlowly(lessonZip("L1"));
        row(0).performClick();
        Dialog dialog = waitForDownload("Pause");
        // Closing mid-download hides the dialog. The gate is then released so the server side can
        // end, and the sleep plus idle let background and posted work run before the check that
        // nothing was recorded.
        dialog.findViewById(R.id.download_close_dialog).performClick();
        assertFalse(dialog.isShowing());
        gate.release();
        Thread.sleep(500);
        TestSupport.idle();
        assertFalse(new WordDatabase(main).hasLesson("L1"));

        // From here GETs get 404 while HEAD still succeeds. The dialog shows Error with the MB
        // text cleared and the bar at 0.
        failGet = true;
        row(0).performClick();
        Dialog failed = waitForDownload("Error");
        assertEquals("Check internet connection 1", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(failed, R.id.textViewProgressMb));
        assertEquals(0, ((ProgressBar) failed.findViewById(R.id.progressBar_Download)).getProgress());
        assertFalse(new WordDatabase(main).hasLesson("L1"));
    }

    @Test
    public void paidRowsNeedThePurchaseOfTheSignedInUser() throws Exception {
        // Timestamps 5 down to 1 make row 4 L4, the oldest. Rows 0–3 are free and row 4 is paid.
        addLessons("L0", 5L, "L1", 4L, "L2", 3L, "L3", 2L, "L4", 1L);
        openList();
        row(4).performClick();
        assertTrue(TestSupport.current(main) instanceof PriceFragment);
        main.onBackPressed();
        // A purchase recorded for another user id unlocks nothing; only user-1's record counts.
        new WordDatabase(main).addPriceRecord("someone-else");
        row(4).performClick();
        assertTrue(TestSupport.current(main) instanceof PriceFragment);
        main.onBackPressed();

        new WordDatabase(main).addPriceRecord("user-1");
        // L4's zip is written under the cache folder for the download to fetch. The first tap
        // downloads, and the second opens the words once the lesson is recorded.
        TestSupport.serveLesson(main.getCacheDir(), lessonDir("L4"));
        row(4).performClick();
        TestSupport.waitFor(() -> new WordDatabase(main).hasLesson("L4"));
        row(4).performClick();
        ListWordsFragment words = TestSupport.current(main);
        assertEquals(List.of("apple"), words.words);
    }

    @Test
    public void purchaseOlderThan190DaysIsDeletedOnResume() {
        WordDatabase db = new WordDatabase(main);
        // A purchase 192 days old is deleted when the list opens, while one 188 days old survives.
        // The cut-off is therefore above 188 days and at most 192.
        insertPrice(db, 192);
        openList();
        assertFalse(db.hasUserId("user-1"));
        // Leaving and reopening the list runs the check again, now for the 188-day row.
        main.onBackPressed();
        insertPrice(db, 188);
        openList();
        assertTrue(db.hasUserId("user-1"));
    }

    @Test
    public void offlineTapOnLastFreeRowWarnsInPersianAndStartsNothing() throws Exception {
        // Four lessons make row 3 (L3) the last free row. Its zip is ready, so only the missing
        // network can stop the download.
        addLessons("L0", 4L, "L1", 3L, "L2", 2L, "L3", 1L);
        TestSupport.serveLesson(main.getCacheDir(), lessonDir("L3"));
        openList();
        // With no active network the tap must warn instead of downloading.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row(3).performClick();
        // The sleep and idle give any background work time to post its result before the asserts.
        Thread.sleep(200);
        TestSupport.idle();
        TextView warning = main.findViewById(R.id.snackbar_text);
        assertEquals("برای دانلود یک بار انترنت لازم است !!", warning.getText().toString());
        // No dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(new WordDatabase(main).hasLesson("L3"));
        ((ViewGroup) warning.getParent()).getChildAt(1).performClick();
        // The snackbar text's parent has its action button as child 1; tapping it and idling
        // removes the snackbar view.
        TestSupport.idle();
        assertNull(main.findViewById(R.id.snackbar_text));
    }

    @Test
    public void missingOrBrokenArchiveIsReportedAndRecordsNothing() throws Exception {
        addLessons("L1", 1L);
        openList();
        // Downloads are pointed at the cache folder as a file URL before any zip is there. The
        // first fetch fails, the dialog closes and the plain toast shows.
        System.setProperty("storage.base.url", main.getCacheDir().toURI().toString());
        row(0).performClick();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Check internet connection", ShadowToast.getTextOfLatestToast());

        // Now a real zip is there but only its first half is kept, so unpacking fails: Error shows
        // and nothing is recorded.
        File zip = TestSupport.serveLesson(main.getCacheDir(), lessonDir("L1"));
        byte[] whole = Files.readAllBytes(zip.toPath());
        Files.write(zip.toPath(), Arrays.copyOf(whole, whole.length / 2));
        row(0).performClick();
        waitForDownload("Error");
        assertFalse(new WordDatabase(main).hasLesson("L1"));
    }

    /** EssentialWords documents; a larger timestamp is newer. */
    private static void addLessons(Object... nameAndTime) {
        // The arguments come in pairs of name and timestamp, and the name serves as both document
        // id and lessonName. An odd-length argument list throws on nameAndTime[i + 1].
        for (int i = 0; i < nameAndTime.length; i += 2) {
            com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("EssentialWords").document((String) nameAndTime[i])
                    .set(Map.of("lessonName", nameAndTime[i], "timestamp", nameAndTime[i + 1]));
        }
    }

    private ViewGroup openList() {
        ((ViewGroup) main.findViewById(R.id.mainGrid)).getChildAt(0).performClick();
        // Idling lets the tile's navigation and the list's loading finish before the fragment is
        // checked.
        TestSupport.idle();
        assertTrue(TestSupport.current(main) instanceof Word504Fragment);
        return rows();
    }

    private ViewGroup rows() {
        // Idle before every lookup so the rows reflect the latest data; child 0 of words_504List
        // holds one view per lesson.
        TestSupport.idle();
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.words_504List)).getChildAt(0);
    }

    private android.view.View row(int i) {
        return rows().getChildAt(i);
    }

    private static List<String> titles(ViewGroup rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.lessen_title)).getText().toString());
        }
        return titles;
    }

    /** A lesson folder with its sheet, its picture and some incompressible bulk. */
    private File lessonDir(String lesson) throws Exception {
        // The sheet has one row: apple and its translation.
        File dir = TestSupport.writeSheet(new File(main.getCacheDir(), "made"), lesson, TestSupport.row("apple", "سیب"));
        // Random(1) fills the 30,000 bytes the same way every run. Random bytes barely compress,
        // so the zip stays above 60,000 bytes and half of it is a real partial transfer.
        byte[] bulk = new byte[30_000];
        new Random(1).nextBytes(bulk);
        Files.write(new File(dir, "story.mp3").toPath(), bulk);
        Files.write(new File(dir, lesson + ".jpg").toPath(), bulk);
        return dir;
    }

    private byte[] lessonZip(String lesson) throws Exception {
        // The folder is zipped into cache/zips and the bytes are returned, so serveSlowly sends
        // exactly this archive.
        return Files.readAllBytes(TestSupport.serveLesson(new File(main.getCacheDir(), "zips"), lessonDir(lesson)).toPath());
    }

    /** A local server that sends the first part of the zip, then waits for the gate (or fails GETs). */
    private void serveSlowly(byte[] zip) throws Exception {
        // Port 0 picks a free loopback port; the handler serves the same zip for every path.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(serverThreads);
        server.createContext("/", exchange -> {
            boolean head = exchange.getRequestMethod().equals("HEAD");
            if (head || failGet) {
                // A length of -1 means no body. HEAD always answers 200, so a failing GET is the
                // only error.
                exchange.sendResponseHeaders(head ? 200 : 404, -1);
                exchange.close();
                return;
            }
            // The header announces the full length, so the client expects the whole zip while only
            // half is flushed before the gate.
            exchange.sendResponseHeaders(200, zip.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip, 0, zip.length / 2);
                out.flush();
                gate.acquireUninterruptibly();
                out.write(zip, zip.length / 2, zip.length - zip.length / 2);
            }
        });
        server.start();
        // The storage.base.url property aims downloads at this server's root.
        System.setProperty("storage.base.url", "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/");
    }

    /** Waits for the download dialog whose label reads the given text. */
    private Dialog waitForDownload(String label) throws InterruptedException {
        // Earlier dialogs remain in ShadowDialog, so the wait needs the latest one to be an
        // AlertDialog with the matching label, such as Pause while running or Error after a
        // failure.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && text(ShadowDialog.getLatestDialog(), R.id.textView_start_download).equals(label));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** A purchase by user-1 made the given number of days ago, as the app's own rows are dated. */
    private static void insertPrice(WordDatabase db, int daysAgo) {
        // The date uses the default time zone and locale. The direct insert lets the test choose
        // how old the purchase is.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysAgo)));
        db.getWritableDatabase().execSQL("INSERT INTO price(userid, date) VALUES (?, ?)", new Object[]{"user-1", date});
    }
}
