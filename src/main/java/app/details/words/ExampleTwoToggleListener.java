package app.details.words;

import android.view.View;

public class ExampleTwoToggleListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final WordsAdapter.WordViewHolder holder;

    public ExampleTwoToggleListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordsAdapter;
        this.holder = wordViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A click shows the second Persian example when it is hidden and hides it when shown. Each
        // toggle reads its own section, so the toggles do not change one another.
        if (this.holder.exampleFa2.getVisibility() != View.VISIBLE) {
            this.holder.exampleFa2.setVisibility(View.VISIBLE);
        } else {
            this.holder.exampleFa2.setVisibility(View.GONE);
        }
    }
}
