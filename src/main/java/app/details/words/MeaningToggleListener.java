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
        boolean expanded;
        // A true shared flag shows the Persian meaning and the single meaning and dims the button.
        // A false flag hides both and turns the button white.
        if (this.adapter.expanded) {
            this.holder.meaningFa.setVisibility(View.VISIBLE);
            this.holder.singleMeaning.setVisibility(0);
            this.holder.translateButton.setTextColor(Color.parseColor("#E1E3E6"));
            expanded = false;
        } else if (!this.adapter.expanded) {
            this.holder.meaningFa.setVisibility(8);
            this.holder.singleMeaning.setVisibility(8);
            this.holder.translateButton.setTextColor(Color.parseColor("#ffffff"));
            expanded = true;
        } else {
            return;
        }
        // Writing the shared flag here also decides what the next click on any other toggle does.
        this.adapter.expanded = expanded;
    }
}
