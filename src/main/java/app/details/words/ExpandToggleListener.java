package app.details.words;

public final class ExpandToggleListener implements android.view.View.OnClickListener {
   public final WordsAdapter adapter;
   public final WordsAdapter.WordViewHolder holder;

   @Override
   public final void onClick(android.view.View v) {
      WordsAdapter.WordViewHolder holder = this.holder;
      // A click shows the first Persian example when it is hidden and hides it when shown. Each
      // toggle reads its own section, so the toggles do not change one another.
      if (holder.exampleFa1.getVisibility() != android.view.View.VISIBLE) {
         holder.exampleFa1.setVisibility(android.view.View.VISIBLE);
      } else {
         holder.exampleFa1.setVisibility(android.view.View.GONE);
      }
   }

   public ExpandToggleListener(WordsAdapter adapter, WordsAdapter.WordViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }
}
