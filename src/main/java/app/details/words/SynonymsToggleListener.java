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
        // WordsAdapter binds this to the pronounceEn button. A click shows the synonyms when they
        // are hidden and hides them when shown; each toggle reads its own section.
        if (this.holder.synonymsText.getVisibility() != View.VISIBLE) {
            this.holder.synonymsText.setVisibility(View.VISIBLE);
        } else {
            this.holder.synonymsText.setVisibility(View.GONE);
        }
    }
}
