/*
 * Runs when the delete dialog is confirmed: it deletes every favtable row for the word, then
 * removes the pair at the captured position from both adapter lists and notifies the RecyclerView.
 */
package app.dictionary;

import android.database.sqlite.SQLiteDatabase;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

public class RemoveFavoriteAction implements Closure {
    public final DictionaryAdapter adapter;
    public final String word;
    public final int position;

    public RemoveFavoriteAction(DictionaryAdapter adapter, String word, int position) {
        this.adapter = adapter;
        this.word = word;
        this.position = position;
    }


    @Override
    public void exec() {
        SQLiteDatabase database = adapter.database.getWritableDatabase();
        // All duplicate rows for the same English word are removed together.
        database.delete("favtable", "worden=?", new String[]{word});
        database.close();
        adapter.notifyItemRangeRemoved(position, 1);
        // Both lists shrink at the same index so the English and Persian entries stay paired.
        adapter.englishWords.remove(position);
        adapter.persianWords.remove(position);
    }
}
