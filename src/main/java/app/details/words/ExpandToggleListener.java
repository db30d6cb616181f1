package app.details.words;

public final class ExpandToggleListener implements android.view.View.OnClickListener {
   public final WordsAdapter adapter;
   public final WordsAdapter.WordViewHolder holder;

   @Override
   public final void onClick(android.view.View v) {
      WordsAdapter adapter = this.adapter;
      WordsAdapter.WordViewHolder holder = this.holder;
      // A true flag means the first Persian example is hidden, so a click shows it. The flag is
      // shared with every other toggle in the adapter.
      if (adapter.expanded) {
         holder.exampleFa1.setVisibility(0);
         adapter.expanded = false;
      } else if (!adapter.expanded) {
         holder.exampleFa1.setVisibility(8);
         adapter.expanded = true;
      }
   }

   public ExpandToggleListener(WordsAdapter adapter, WordsAdapter.WordViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
