/*
 * Handles a tap on a row's heart button by reading the row's current adapter position and checking
 * favtable for its English word. A stored favorite opens the adapter's delete dialog. Otherwise
 * the pair is inserted, the row is rebound so its icon turns filled, and a short styled Snackbar
 * confirms the change. Any exception, including one from a stale position, is swallowed.
 */
package app.dictionary;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.velnoren.essentialword.R;

/**
 * Toggles favorite state for the holder's row at its position when clicked. Existing favorites go
 * to a delete confirmation, and others are inserted with a notice.
 */
public class FavoriteClickListener implements View.OnClickListener {
    public final DictionaryAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public FavoriteClickListener(DictionaryAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Rows below a removed one move up without being bound again.
        int position = holder.getAdapterPosition();
        // getAdapterPosition returns NO_POSITION (-1) for a removed or not yet laid out row;
        // get(-1) then throws, and the empty catch turns the tap into a no-op.
        try {
            if (adapter.database.isFavorite(adapter.englishWords.get(position))) {
                adapter.showDeleteDialog(adapter, adapter.englishWords.get(position), position);
            } else {
                adapter.database.addFavorite(adapter.englishWords.get(position), adapter.persianWords.get(position));
                // Rebinding this row makes onBindViewHolder query favtable again and show the
                // filled icon.
                adapter.notifyItemChanged(position);
                Snackbar snackbar = Snackbar.make(adapter.activity.findViewById(android.R.id.content), "به علاقه مندی ها اضافه شد", Snackbar.LENGTH_LONG);
                View snackView = snackbar.getView();
                TextView snackTextView = snackView.findViewById(R.id.snackbar_text);
                snackTextView.setTextSize(12);
                snackTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                snackTextView.setTypeface(snackTextView.getTypeface(), Typeface.BOLD);
                // This replaces the bold typeface set on the line above with the app font in its
                // normal style.
                snackTextView.setTypeface(common.util.Utils.getFont(adapter.activity));
                // The explicit 1000 ms overrides the LENGTH_LONG passed to make.
                snackbar.setDuration(1000);
                snackbar.setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE);
                snackbar.show();
            }
        } catch (Exception e) {

        }
    }
}
