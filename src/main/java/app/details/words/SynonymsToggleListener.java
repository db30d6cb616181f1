package app.details.words;

import android.view.View;

public class SynonymsToggleListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final WordsAdapter.WordViewHolder holder;

    public SynonymsToggleListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordsAdapter;
        this.holder = wordViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        boolean expanded;
        // WordsAdapter binds this to the pronounceEn button. A true flag shows the synonyms, and
        // the flag is shared with the other toggles.
        if (this.adapter.expanded) {
            this.holder.synonymsText.setVisibility(0);
            expanded = false;
        } else if (!this.adapter.expanded) {
            this.holder.synonymsText.setVisibility(8);
            expanded = true;
        } else {
            return;
        }
        this.adapter.expanded = expanded;
    }
}
