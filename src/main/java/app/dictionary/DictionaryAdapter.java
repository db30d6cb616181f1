/*
 * Binds two parallel lists, English and Persian, to RecyclerView rows, with the same index in each
 * list forming one word pair. Each bind queries favtable to choose a filled or outlined heart icon
 * and attaches a FavoriteClickListener. The static showDeleteDialog builds a warning dialog whose
 * confirm button runs RemoveFavoriteAction, which deletes the row, removes the pair from both
 * lists and notifies the adapter. The database field is set only when a view holder is created, so
 * it stays null until the first onCreateViewHolder.
 */
package app.dictionary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnoren.essentialword.R;

import app.database.WordDatabase;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeWarningDialog;

import java.util.List;

public class DictionaryAdapter extends RecyclerView.Adapter {
       public WordDatabase database;
   public List<String> englishWords;
    public List<String> persianWords;
      public final Activity activity;

    public DictionaryAdapter(List<String> englishWords, List<String> persianWords, Activity activity) {
        this.englishWords = englishWords;
        this.persianWords = persianWords;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dic_item, parent, false);
        // A new helper is made for each created holder and replaces the previous one; all of them
        // open the same database file.
        database = new WordDatabase(activity);
        return new WordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WordViewHolder wordHolder = (WordViewHolder) holder;
        // The lists must stay the same length: getItemCount uses persianWords while the English
        // entry is read at the same index.
        wordHolder.persianTextView.setText(persianWords.get(position));
        wordHolder.englishTextView.setText(englishWords.get(position));
        // This query runs on every bind, on the thread that binds the row.
        if (database.isFavorite(englishWords.get(position))) {
            wordHolder.favButton.setImageResource(R.drawable.ic_favorite_24px);
        } else {
            wordHolder.favButton.setImageResource(R.drawable.ic_favorite_border_24px);
        }

        // A fresh listener per bind holds the holder, whose position is read at click time.
        wordHolder.favButton.setOnClickListener(new FavoriteClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        // The count comes from persianWords only; if englishWords were shorter, binding the extra
        // rows would throw IndexOutOfBoundsException.
        return persianWords.size();
    }

    /**
     * word and position are fixed when this is called and are used unchanged when the user later
     * confirms.
     */
    public static void showDeleteDialog(final DictionaryAdapter adapter, final String word, final int position) {

        final AwesomeWarningDialog dialog = new AwesomeWarningDialog(adapter.activity);
        // Each of the dialog's public views is null-checked before use.
        TextView titleView = dialog.tvTitle;
        if (titleView != null) {
            titleView.setText("Are you sure?");
        }
        TextView contentView = dialog.tvMessage;
        if (contentView != null) {
            contentView.setText("Won't be able to recover this file!");
        }
        dialog.setColoredCircle(R.color.dialogWarningBackgroundColor);
        dialog.setDialogIconAndColor(R.drawable.ic_info_24px, R.color.purple_700);
        dialog.setCancelable(true);
        String ok=adapter.activity.getString(R.string.dialog_ok_button);
        Button confirmButton = dialog.btDialogOk;
        if (confirmButton != null) {
            confirmButton.setText(ok);
            dialog.btDialogOk.setVisibility(View.VISIBLE);
        }
        dialog.setButtonBackgroundColor(R.color.dialogWarningBackgroundColor);
        // The confirm text is set again here, so "Yes,delete it!" replaces the OK label set above.
        confirmButton = dialog.btDialogOk;
        if (confirmButton != null) {
            confirmButton.setText("Yes,delete it!");
            dialog.btDialogOk.setVisibility(View.VISIBLE);
        }
        RemoveFavoriteAction removeAction = new RemoveFavoriteAction(adapter, word, position);
        // Only the confirm button runs removeAction; closing the cancelable dialog any other way
        // leaves the favorite in place.
        dialog.setWarningButtonClick(removeAction);
        dialog.show();
    }

     /**
      * Looks up the three row views once per holder so later binds reuse them.
      */
     public class WordViewHolder extends RecyclerView.ViewHolder {
        public TextView persianTextView;
        public TextView englishTextView;
        public ImageButton favButton;
        public WordViewHolder(View view) {
            super(view);
            this.englishTextView = view.findViewById(R.id.en_words);
            this.persianTextView = view.findViewById(R.id.fa_words);
            this.favButton = view.findViewById(R.id.fav_btn);
        }
    }




}
