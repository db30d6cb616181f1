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
        // Buttons are tested in order A to D and the first checked one wins. If none is checked, a
        // toast shows and pendingAnswer keeps its previous value.
        if (fragment.optionAButton.isChecked()) {
            fragment.pendingAnswer = fragment.optionAButton.getText().toString();
        } else if (fragment.optionBButton.isChecked()) {
            fragment.pendingAnswer = fragment.optionBButton.getText().toString();
        } else if (fragment.optionCButton.isChecked()) {
            fragment.pendingAnswer = fragment.optionCButton.getText().toString();
        } else if (fragment.optionDButton.isChecked()) {
            fragment.pendingAnswer = fragment.optionDButton.getText().toString();
        } else {
            Toast.makeText(fragment.requireContext(), "Select one option", Toast.LENGTH_SHORT).show();
            return;
        }
        QuestionListFragment.onAnswerSelected(fragment, fragment.pendingAnswer);
    }
}
