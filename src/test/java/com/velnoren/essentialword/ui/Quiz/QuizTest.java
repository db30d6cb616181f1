/*
 * Robolectric tests for the quiz screens. openQuizList seeds lesson documents and taps Home's quiz
 * tile, and row idles and then reads a list row from whichever fragment is current, so every tap
 * is followed by a fresh lookup. Lessons are either stored directly in WordDatabase through
 * storeLesson or served from a sheet in the temporary folder and downloaded on tap, with question
 * building their rows. The second test opens the per-question sheet through openSheet and reads
 * dialog text through text and texts to check answers, cancelling, the timeout and the summary.
 */
package com.velnoren.essentialword.ui.Quiz;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.velnoren.essentialword.MainActivity;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.TestSupport;
import com.velnoren.essentialword.ui.Price.PriceFragment;
import com.velnoren.essentialword.ui.home.HomeFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.database.WordDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** The quiz list's free, paid and download rules; a lesson's questions, their sheet and the summary. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Holds the sheet files served for download; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /** Lesson documents, the first one newest, then the main screen with Home's quiz tile tapped. */
    private static MainActivity openQuizList(String... lessons) {
        for (int i = 0; i < lessons.length; i++) {
            Map<String, Object> doc = new HashMap<>();
            doc.put("lessonName", lessons[i]);
            // Timestamps count down from the number of lessons, so with L1 to L4 the values are 4,
            // 3, 2 and 1, and L1, the newest, is listed first.
            doc.put("timestamp", (long) (lessons.length - i));
            FirebaseFirestore.getInstance().collection("EssentialWords").document(lessons[i]).set(doc);
        }
        MainActivity main = TestSupport.startMain();
        HomeFragment home = TestSupport.current(main);
        // Index 2 of the home grid is the quiz tile.
        home.binding.gridLayout.getChildAt(2).performClick();
        TestSupport.idle();
        return main;
    }

    private static View row(MainActivity main, int listId, int i) {
        // Idling first lets pending navigation and loading finish, so the lookup sees the current
        // fragment's list.
        TestSupport.idle();
        ViewGroup list = TestSupport.current(main).getView().findViewById(listId);
        // Rows are the children of the list's first child.
        return ((ViewGroup) list.getChildAt(0)).getChildAt(i);
    }

    private static String[] question(String q, String answer, String seconds) {
        // Starts from TestSupport's template row and overwrites its seven cells from index 17 with
        // the question, options A to D prefixed by their letter, the right answer and the seconds
        // allowed; question("q2", "B-q2", "3") makes option B right with 3 seconds.
        String[] row = TestSupport.row();
        System.arraycopy(new String[]{q, "A-" + q, "B-" + q, "C-" + q, "D-" + q, answer, seconds}, 0, row, 17, 7);
        return row;
    }

    private static void storeLesson(String lesson, String[]... rows) throws Exception {
        TestSupport.storeLesson(RuntimeEnvironment.getApplication(), lesson, rows);
    }

    @Test
    public void quizListFreeRowsDownloadPaidRowsNeedPurchase() throws Exception {
        TestSupport.serveLesson(tmp.getRoot(), TestSupport.writeSheet(tmp.newFolder(), "L1", question("q1", "A-q1", "5")));
        MainActivity main = openQuizList("L1", "L2", "L3", "L4");
        // With four lessons the oldest, L4, is the last row, at index 3.
        assertEquals("L4", ((TextView) row(main, R.id.QuestionList, 3).findViewById(R.id.lessen_title)).getText().toString());

        // Tapping the paid L4 row with no purchase record leads to the price screen.
        row(main, R.id.QuestionList, 3).performClick();
        assertTrue(TestSupport.current(main) instanceof PriceFragment);
        main.onBackPressed();

        // A free lesson not stored yet downloads; once stored, the same row opens its questions.
        row(main, R.id.QuestionList, 0).performClick();
        // The tap on the free L1 row starts a download of the served sheet; the test waits until
        // the lesson is in WordDatabase, while the list stays the current screen.
        WordDatabase db = new WordDatabase(main);
        TestSupport.waitFor(() -> db.hasLesson("L1"));
        assertTrue(TestSupport.current(main) instanceof QuizListFragment);
        row(main, R.id.QuestionList, 0).performClick();
        assertTrue(TestSupport.current(main) instanceof QuestionListFragment);
        assertEquals("q1", ((TextView) row(main, R.id.QuestionListView, 0).findViewById(R.id.QuestionTv)).getText().toString());
        main.onBackPressed();

        // With a recorded purchase, a paid row opens too.
        storeLesson("L4", question("q4", "A-q4", "5"));
        // L4 is stored directly and a price record for user-1 is added, after which the same paid
        // row opens its questions.
        db.addPriceRecord("user-1");
        row(main, R.id.QuestionList, 3).performClick();
        assertTrue(TestSupport.current(main) instanceof QuestionListFragment);
    }

    @Test
    public void questionSheetCountsAnswersCancelsAndTimesOut() throws Exception {
        // A word row without quiz cells is no question; leaving and coming back keeps two rows.
        storeLesson("L1", question("q1", "A-q1", "5"), question("q2", "B-q2", "3"), new String[]{"w3"});
        MainActivity main = openQuizList("L1");
        row(main, R.id.QuestionList, 0).performClick();
        QuestionListFragment quiz = TestSupport.current(main);
        // Navigating away and back rebuilds the view; the adapter must still hold two items, not
        // repeat them.
        main.navController.navigate(R.id.aboutUsFragment);
        main.onBackPressed();
        assertEquals(2, quiz.questionAdapter.getItemCount());
        assertEquals("q2", ((TextView) row(main, R.id.QuestionListView, 1).findViewById(R.id.QuestionTv)).getText().toString());

        // The sheet shows the row's question, options and seconds; the right option counts right and closes it.
        Dialog sheet = openSheet(main, 0);
        assertEquals("q1", text(sheet, R.id.QuestionsText));
        assertEquals("D-q1", text(sheet, R.id.option_d));
        assertEquals("5", text(sheet, R.id.quiz_question_time));
        // Option A matches q1's answer, A-q1.
        sheet.findViewById(R.id.option_a).performClick();
        assertFalse(sheet.isShowing());

        sheet = openSheet(main, 1);
        assertEquals("3", text(sheet, R.id.quiz_question_time));
        // For q2 the answer is B-q2, so option A is wrong, and the sheet still closes.
        sheet.findViewById(R.id.option_a).performClick();
        assertFalse(sheet.isShowing());

        sheet = openSheet(main, 0);
        sheet.findViewById(R.id.Cancel_btn).performClick();
        assertFalse(sheet.isShowing());
        // Six seconds passes q1's 5 second limit, so any pending timeout would have fired;
        // attemptCount staying 0 shows that cancelling stopped it.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, quiz.attemptCount);

        sheet = openSheet(main, 1);
        // Four seconds passes q2's 3 second limit, so the sheet closes by itself, shows the
        // time-up snackbar and attemptCount becomes 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(sheet.isShowing());
        assertEquals("Time Up! No answer was submitted.", ((TextView) main.findViewById(R.id.snackbar_text)).getText().toString());
        assertEquals(1, quiz.attemptCount);

        quiz.getView().findViewById(R.id.CheckAnswerBtn).performClick();
        Dialog summary = ShadowDialog.getLatestDialog();
        assertTrue(summary.isShowing());
        // Each text ends in |, so contains("Right Answers: 1|") cannot match a longer number such
        // as 10.
        String shown = texts(summary.getWindow().getDecorView());
        // The collected text is the failure message, so a failing check shows what the summary
        // held.
        assertTrue(shown, shown.contains("Right Answers: 1|") && shown.contains("Wrong Answers: 1|"));
    }

    private static Dialog openSheet(MainActivity main, int i) {
        // Each row's CheckAnswer control opens the sheet for that row's question.
        row(main, R.id.QuestionListView, i).findViewById(R.id.CheckAnswer).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        // Depth-first: a view's own text comes before its children's, each followed by |, and
        // views that are neither text nor groups add nothing.
        String all = view instanceof TextView ? ((TextView) view).getText() + "|" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }
}
