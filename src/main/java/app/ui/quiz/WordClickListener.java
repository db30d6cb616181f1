/*
 * Click handler for one word row of a LessonAdapter that forwards the position and word captured
 * at construction to the adapter's itemClickListener. The position does not update if the row
 * moves later.
 */
package app.ui.quiz;

import android.view.View;

import com.velnoren.essentialword.ui.Adapters.LessonAdapter;
import com.velnoren.essentialword.ui.Adapters.WordsModel;

public final class WordClickListener implements View.OnClickListener {
    public final LessonAdapter adapter;
    public final int position;
    public final WordsModel word;

        @Override
        public final void onClick(View view) {
            adapter.itemClickListener.onItemClick(position, word);
        }

        public WordClickListener(LessonAdapter adapter, int position, WordsModel word) {
            this.adapter = adapter;
            this.position = position;
            this.word = word;
        }
    }
