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
        boolean expanded;
        // A true flag means the second Persian example is hidden, so a click shows it. The flag is
        // shared with the other toggles.
        if (this.adapter.expanded) {
            this.holder.exampleFa2.setVisibility(0);
            expanded = false;
        } else if (!this.adapter.expanded) {
            this.holder.exampleFa2.setVisibility(8);
            expanded = true;
        } else {
            return;
        }
        this.adapter.expanded = expanded;
    }
}
