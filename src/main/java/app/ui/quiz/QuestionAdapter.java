/*
 * RecyclerView adapter that lists question strings, each row with a check button. Tapping the
 * button opens a non-cancelable bottom sheet with that question and its four options, stores the
 * sheet's views on the QuestionListFragment passed as the item listener, and starts a countdown.
 * The fragment owns parallel lists (questions, options, answers, seconds) indexed by adapter
 * position, and the answer, cancel and timer handlers work from the views and dialog the fragment
 * holds.
 */
package app.ui.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Quiz.QuestionListFragment;

import app.ui.quiz.listeners.AnswerSelectionListener;
import app.ui.quiz.listeners.QuizCountdownTimer;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

/**
 * The adapter is declared with the raw Adapter type, so onBindViewHolder receives the base
 * ViewHolder and casts it.
 */
public class QuestionAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> questions;
    /**
     * This must be a QuestionListFragment: every check click casts it to that type, and any other
     * implementation throws ClassCastException.
     */
    public QuestionClickListener itemListener;

    /**
     * Marker interface with no methods; it only gives a type to the listener argument.
     */
    public interface QuestionClickListener {

    }

    /**
     * Each holder registers itself once, at creation, as its check button's listener, and reads
     * the current position at click time, so recycled rows open the question now bound to them.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView questionText;
        public Button checkButton;
        public QuestionViewHolder(View itemView) {
            super(itemView);

        checkButton = itemView.findViewById(R.id.CheckAnswer);
        questionText = itemView.findViewById(R.id.QuestionTv);
        checkButton.setOnClickListener(this);
        }

    // Shows the clicked question with its options in a bottom sheet and starts its countdown.
    @Override
    public void onClick(View view) {
        // The adapter position indexes each of the fragment's parallel lists, so they must match
        // the questions list in order and length; NO_POSITION (-1), returned for a row being
        // removed, would make these lookups throw.
        int position = getAdapterPosition();
        QuestionListFragment fragment = (QuestionListFragment) QuestionAdapter.this.itemListener;
        (fragment.answerDialog = new BottomSheetDialog(fragment.requireContext(), R.style.CustomBottomSheetDialog)).setCancelable(false);
        View sheetView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.question_bottom_sheet, null);
        TextView questionView = (TextView) sheetView.findViewById(R.id.QuestionsText);
        fragment.optionAButton = (RadioButton) sheetView.findViewById(R.id.option_a);
        fragment.optionBButton = (RadioButton) sheetView.findViewById(R.id.option_b);
        fragment.optionCButton = (RadioButton) sheetView.findViewById(R.id.option_c);
        fragment.optionDButton = (RadioButton) sheetView.findViewById(R.id.option_d);
        fragment.radioGroup = (RadioGroup) sheetView.findViewById(R.id.radio_Group);
        fragment.cancelButton = (ImageButton) sheetView.findViewById(R.id.Cancel_btn);
        fragment.progressBar = (ProgressBar) sheetView.findViewById(R.id.quiz_question_progress);
        fragment.timerLabel = (TextView) sheetView.findViewById(R.id.quiz_question_time);
        // The fragment's correctAnswer and option fields are overwritten on every click, so they
        // always refer to the most recently opened question.
        fragment.correctAnswer = fragment.answerList.get(position);
        questionView.setText(fragment.questionList.get(position));
        fragment.optionAButton.setText(fragment.optionAList.get(position));
        fragment.optionBButton.setText(fragment.optionBList.get(position));
        fragment.optionCButton.setText(fragment.optionCList.get(position));
        fragment.optionDButton.setText(fragment.optionDList.get(position));
        // The selection listener gets the fragment, which by now holds this sheet's radio group
        // and buttons.
        fragment.radioGroup.setOnCheckedChangeListener(new AnswerSelectionListener(fragment));
        fragment.answerDialog.setContentView(sheetView);
        fragment.answerDialog.show();
        // The fragment itself handles clicks on the cancel button.
        fragment.cancelButton.setOnClickListener(fragment);
        // The entry is the time limit in seconds. For example, 15 sets the label to "15" and gives
        // the timer 15000 ms, a 10 ms tick and the 15 seconds; the timer is stored on the fragment
        // before it starts.
        Long seconds = Long.valueOf(fragment.secondsList.get(position));
        fragment.timerLabel.setText(seconds.toString());
        fragment.progressBar.setVisibility(View.VISIBLE);
        (fragment.countDownTimer = new QuizCountdownTimer(fragment, 1000L * seconds, 10L, seconds, fragment.answerDialog)).start();
    }
    }
    public QuestionAdapter(List<String> questions, Context context, QuestionClickListener itemListener) {
        this.questions = questions;
        this.context = context;
        this.itemListener = itemListener;
    }

    @Override
    public QuestionAdapter.QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Rows are inflated against the parent for layout params, but with attach=false, because
    // RecyclerView adds them itself.
    View view = LayoutInflater.from(context).inflate(R.layout.question_item, parent, false);
    return new QuestionViewHolder(view);
    }

    /**
     * Binding only sets the question text; the click listener was attached once in the holder's
     * constructor.
     */
    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
    ((QuestionAdapter.QuestionViewHolder)holder).questionText.setText(questions.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count comes from this adapter's own list, while clicks read the fragment's
        // lists, so the two must stay the same size.
        return questions.size();
    }
}
