/*
 * Shows the saved favorites. It reads rows from WordDatabase into word and meaning lists, displays
 * them through a DictionaryAdapter in a vertical RecyclerView, and shows a fixed message in place
 * of the list when there are none. Each required view is checked first, and a missing one throws
 * with its resource name.
 */
package com.velnoren.essentialword.ui.Favorite;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.database.WordDatabase;
import app.dictionary.DictionaryAdapter;
import app.ui.binding.ListBinding;

import com.velnoren.essentialword.R;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyView;
    public ArrayList<String> meanings = new ArrayList<>();
    public ArrayList<String> words = new ArrayList<>();
    public DictionaryAdapter adapter;
    public WordDatabase dbHelper;
    public ListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite, container, false);
        // As in the dictionary screen, id is updated before each lookup so the failure message can
        // name the missing view.
        int id = R.id.FavoritList;
        RecyclerView favoriteList;
        if ((favoriteList = view.findViewById(id)) != null) {
            id = R.id.save_book_list_empty;
            TextView emptyText;
            if ((emptyText = view.findViewById(id)) != null) {
                ConstraintLayout rootView = (ConstraintLayout) view;
                this.binding = new ListBinding(rootView, favoriteList, emptyText);

                recyclerView = favoriteList;
                emptyView = emptyText;

                dbHelper = new WordDatabase(requireActivity());
                // Two cursors come from separate calls: one is read at column 1 for words and the
                // other at column 2 for meanings. They are advanced together, so both must list
                // the same rows in the same order.
                Cursor meanCursor = dbHelper.getFavorites();
                Cursor wordCursor = dbHelper.getFavorites();
                // The lists outlive the view: a view made again on Back starts them afresh.
                words.clear();
                meanings.clear();
                // The layout manager and adapter are attached only when favorites exist. With
                // none, the RecyclerView has no adapter and the empty message below takes its
                // place.
                if (wordCursor.getCount() > 0) {
                    wordCursor.moveToFirst();
                    meanCursor.moveToFirst();
                    while (!wordCursor.isAfterLast()) {
                        words.add(wordCursor.getString(1));
                        meanings.add(meanCursor.getString(2));
                        wordCursor.moveToNext();
                        meanCursor.moveToNext();
                    }
                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
                    // Lets the RecyclerView skip re-measuring itself when the adapter's items
                    // change.
                    recyclerView.setHasFixedSize(true);
                    adapter = new DictionaryAdapter(words, meanings, requireActivity());
                    recyclerView.setAdapter(adapter);
                }
                wordCursor.close();
                meanCursor.close();

                // A third query, used only for its row count to choose between the message and the
                // list.
                Cursor cursor = dbHelper.getFavorites();
                if (cursor.getCount() == 0) {
                    emptyView.setText("صفحه یاداشت خالی می باشد.");
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                cursor.close();

                return binding.rootLayout;
            }
        }
        // Reached only when one of the lookups above returned null. id then names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
