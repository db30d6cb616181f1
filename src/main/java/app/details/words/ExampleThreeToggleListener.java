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
        boolean expanded;
        // A true flag means the third Persian example is hidden, so a click shows it. The same
        // flag drives every other toggle.
        if (this.adapter.expanded) {
            this.holder.exampleFa3.setVisibility(0);
            expanded = false;
        } else if (!this.adapter.expanded) {
            this.holder.exampleFa3.setVisibility(8);
            expanded = true;
        } else {
            return;
        }
        this.adapter.expanded = expanded;
    }
}
