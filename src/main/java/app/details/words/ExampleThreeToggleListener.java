package app.details.words;

import android.view.View;

public class ExampleThreeToggleListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final WordsAdapter.WordViewHolder holder;

    public ExampleThreeToggleListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordsAdapter;
        this.holder = wordViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A click shows the third Persian example when it is hidden and hides it when shown. Each
        // toggle reads its own section, so the toggles do not change one another.
        if (this.holder.exampleFa3.getVisibility() != View.VISIBLE) {
            this.holder.exampleFa3.setVisibility(View.VISIBLE);
        } else {
            this.holder.exampleFa3.setVisibility(View.GONE);
        }
    }
}
