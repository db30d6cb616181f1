package app.ui.quiz.listeners;

import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.ui.Adapters.WordsModel;

import e.h.a.b.e_2;
import e.i.c.v.l;

import java.util.Objects;

public final class QuizLoadedCallback implements e_2 {
    public final ProgressWheel progressWheel;

    @Override
    public final Object a(Object obj) {
        WordsModel quizModel = ((l)obj).d(WordsModel.class);
        // The wheel is hidden before the null check, so it disappears even when no WordsModel
        // comes back and the call throws.
        progressWheel.setVisibility(View.GONE);
        Objects.requireNonNull(quizModel);
        return quizModel;
    }

    public QuizLoadedCallback(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
    }
}
