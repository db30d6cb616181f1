/*
 * Converts each Firestore document into a WordsModel for FirebaseUI and hides progressWheel as
 * documents are parsed.
 */
package app.ui.quiz.listeners;

import android.view.View;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.ui.Adapters.WordsModel;

import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

public final class QuizLoadedCallback implements SnapshotParser {
    public final ProgressWheel progressWheel;

    @Override
    public final Object parseSnapshot(DocumentSnapshot snapshot) {
        WordsModel quizModel = snapshot.toObject(WordsModel.class);
        progressWheel.setVisibility(View.GONE);
        // The wheel is hidden before this check, so a document that maps to null still hides it
        // and then throws NullPointerException.
        Objects.requireNonNull(quizModel);
        return quizModel;
    }

    public QuizLoadedCallback(ProgressWheel progressWheel) {
        this.progressWheel = progressWheel;
    }
}
