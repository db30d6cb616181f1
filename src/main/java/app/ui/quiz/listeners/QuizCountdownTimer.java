/*
 * Runs the countdown for a quiz answer. Each tick writes the whole seconds left into
 * fragment.timerLabel and scales the remaining time onto fragment.progressBar. On finish it closes
 * the given bottom sheet, cancels fragment.countDownTimer, shows a time-up snackbar and increments
 * fragment.attemptCount.
 */
package app.ui.quiz.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.velnoren.essentialword.ui.Quiz.QuestionListFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class QuizCountdownTimer extends CountDownTimer {
    public final QuestionListFragment fragment;
    public final Long totalSeconds;
    public final BottomSheetDialog dialog;

    public QuizCountdownTimer(QuestionListFragment fragment, long millisInFuture, long countDownInterval, Long totalSeconds, BottomSheetDialog dialog) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
        this.totalSeconds = totalSeconds;
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 25999 ms left shows "25".
        fragment.timerLabel.setText("" + millisUntilFinished / 1000);
        // With totalSeconds of 100, 25000 ms left gives progress 25. A null totalSeconds throws
        // when unboxed.
        Long progressRemaining = millisUntilFinished / (totalSeconds * 10);
        fragment.progressBar.setProgress(progressRemaining.intValue());
    }

    @Override
    public void onFinish() {
        dialog.cancel();
        fragment.countDownTimer.cancel();
        Snackbar snackbar = Snackbar.make(
                fragment.requireActivity().findViewById(android.R.id.content),
                "Time Up! No answer was submitted.",
                Snackbar.LENGTH_LONG
        );
        // This replaces the LENGTH_LONG passed to make, so the snackbar stays for ten seconds
        // unless Okay is tapped.
        snackbar.setDuration(10000);
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE);
        snackbar.setAction("Okay", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        snackbar.show();
        // The timed-out attempt is counted after the snackbar is shown.
        fragment.attemptCount++;
    }
}
