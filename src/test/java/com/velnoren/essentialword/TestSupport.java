/*
 * Helpers shared by the screen tests. reset runs before each test, signIn and startMain bring up
 * MainActivity with a user, and the remaining methods write lesson sheets, database rows and
 * served zips during the test. Most helpers idle the main looper after acting, so posted work
 * settles before assertions run. A lesson always lives in a folder named after it, holding
 * "<lesson>.xls".
 */
package com.velnoren.essentialword;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.database.WordDatabase;
import common.util.Utils;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a clean start, a sign-in through the stand-in's own calls, lessons made on the fly. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Forgets the signed-in user, the stored documents, the billing answer and the night mode. */
    public static void reset() {
        FirebaseAuth.getInstance().signOut();
        FirebaseFirestore.reset();
        e.k.a.c_2.setPaidForTest(false);
        AppCompatDelegate.reset();
    }

    public static void idle() {
        // Runs every task on the main looper that is due now; tasks posted with a delay stay
        // queued until time is advanced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as the Google sign-in screen's result would. */
    public static void signIn(String id, String email) {
        // Builds the Intent the Google sign-in screen would return, with id and email extras; the
        // account read from it becomes a Google credential for FirebaseAuth.
        Intent result = new Intent().putExtra(GoogleSignIn.EXTRA_ID, id).putExtra(GoogleSignIn.EXTRA_EMAIL, email);
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(GoogleSignIn.getSignedInAccountFromIntent(result).getResult()));
        // Idles so the sign-in completes before the caller goes on.
        idle();
    }

    /** Signs in and opens the main screen on Home. */
    public static MainActivity startMain() {
        signIn("user-1", "user@example.com");
        // Signing in must come first, because MainActivity without a user starts login and
        // finishes, as MainActivityTest checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T current(MainActivity activity) {
        // Idles first so a pending navigation has swapped in its fragment; the cast is unchecked,
        // so a wrong T shows up only where the caller uses the result.
        idle();
        return (T) activity.getCurrentFragment();
    }

    /** A sheet row of 25 columns: the word in column 0, the given cells from column 1 on, the rest "-". */
    public static String[] row(String... cells) {
        // Always 25 cells; for example, row("word") gives "word" followed by 24 "-", and any cells
        // past the 25th are dropped.
        String[] row = new String[25];
        for (int i = 0; i < row.length; i++) {
            row[i] = i < cells.length ? cells[i] : "-";
        }
        return row;
    }

    /** Writes lesson L's sheet as L/L.xls into the given folder. */
    public static File writeSheet(File folder, String lesson, String[]... rows) throws Exception {
        File dir = new File(folder, lesson);
        dir.mkdirs();
        File file = new File(dir, lesson + ".xls");
        // Each cell becomes a jxl Label at column c and row r; rows may differ in length, so a
        // short row leaves its trailing cells empty, which LessonWordsTest uses for a word without
        // a meaning.
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("words", 0);
        for (int r = 0; r < rows.length; r++) {
            for (int c = 0; c < rows[r].length; c++) {
                sheet.addCell(new Label(c, r, rows[r][c]));
            }
        }
        // The cells reach the file only on write, and close finishes it, so both calls must run
        // before anything reads the sheet.
        workbook.write();
        workbook.close();
        return dir;
    }

    /** A stored lesson: its unzipped sheet and the wordstable row a finished download writes. */
    public static File storeLesson(Context context, String lesson, String[]... rows) throws Exception {
        // The sheet goes under the unzip directory, and the inserted row sets only the lesson
        // column, matching what a finished download leaves.
        File dir = writeSheet(new File(Utils.getUnzipDirPath(context)), lesson, rows);
        ContentValues values = new ContentValues();
        values.put("lesson", lesson);
        new WordDatabase(context).getWritableDatabase().insert("wordstable", null, values);
        return dir;
    }

    /** Runs the main looper until done holds, for at most 10 s (background downloads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 20 ms, which is 10 s; sleeping lets background threads progress,
        // and idling delivers what they posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Tests once more after the loop, so a condition met in the last round still passes;
        // otherwise it fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Zips lesson L's folder as base/zipfolder/L.zip and points Storage at base. */
    public static File serveLesson(File base, File lessonDir) throws IOException {
        // For example, a lesson folder named L1 becomes base/zipfolder/L1.zip, with every entry
        // under the prefix "L1/".
        File zip = new File(base, "zipfolder/" + lessonDir.getName() + ".zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            addToZip(out, lessonDir, lessonDir.getName() + "/");
        }
        // The property stays set for the rest of the JVM, so later tests see this base unless they
        // set it again.
        System.setProperty("storage.base.url", base.toURI().toString());
        return zip;
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException {
        // A directory gets its own entry ending in "/" before its contents, which are added
        // recursively with the longer prefix; listFiles decides the order of entries.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                out.putNextEntry(new ZipEntry(prefix + file.getName() + "/"));
                addToZip(out, file, prefix + file.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    in.transferTo(out);
                }
            }
        }
    }
}
