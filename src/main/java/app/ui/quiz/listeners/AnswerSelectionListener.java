package app.ui.quiz.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velnoren.essentialword.ui.Quiz.QuestionListFragment;

/**
 * Copies the text of the checked radio button into fragment.pendingAnswer and passes it to
 * onAnswerSelected.
 */
public class AnswerSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final QuestionListFragment fragment;

    public AnswerSelectionListener(QuestionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Buttons are tested in order 1 to 4 and the first checked one wins. If none is checked, a
        // toast shows and pendingAnswer keeps its previous value.
        if (fragment.radioButton1.isChecked()) {
            fragment.pendingAnswer = fragment.radioButton1.getText().toString();
        } else if (fragment.radioButton2.isChecked()) {
            fragment.pendingAnswer = fragment.radioButton2.getText().toString();
        } else if (fragment.radioButton3.isChecked()) {
            fragment.pendingAnswer = fragment.radioButton3.getText().toString();
        } else if (fragment.radioButton4.isChecked()) {
            fragment.pendingAnswer = fragment.radioButton4.getText().toString();
        } else {
            Toast.makeText(fragment.requireContext(), "Select one option", Toast.LENGTH_SHORT).show();
            return;
        }
        QuestionListFragment.onAnswerSelected(fragment, fragment.pendingAnswer);
    }
}
