package app.details.words;

import android.graphics.Color;
import android.view.View;

public class MeaningToggleListener implements View.OnClickListener {
    public final WordsAdapter adapter;
    public final WordsAdapter.WordViewHolder holder;

    public MeaningToggleListener(WordsAdapter wordsAdapter, WordsAdapter.WordViewHolder wordViewHolder) {
        this.adapter = wordsAdapter;
        this.holder = wordViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A hidden Persian meaning is shown with the single meaning, and the button dimmed. A shown
        // one is hidden with the single meaning, and the button turned white. Each toggle reads
        // its own section, so the toggles do not change one another.
        if (this.holder.meaningFa.getVisibility() != View.VISIBLE) {
            this.holder.meaningFa.setVisibility(View.VISIBLE);
            this.holder.singleMeaning.setVisibility(View.VISIBLE);
            this.holder.translateButton.setTextColor(Color.parseColor("#E1E3E6"));
        } else {
            this.holder.meaningFa.setVisibility(View.GONE);
            this.holder.singleMeaning.setVisibility(View.GONE);
            this.holder.translateButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
