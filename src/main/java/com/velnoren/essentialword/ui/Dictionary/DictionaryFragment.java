/*
 * Builds the dictionary search screen. It checks that each required view exists, asks for storage
 * write permission when it is not held, copies the bundled dictionary database from the assets
 * into the app data directory if it is not there yet, and opens it. Each edit in the search box
 * then runs a prefix query of up to 15 rows on either the word column or the meaning column,
 * chosen by the first typed character. The results fill the shared words and meanings lists, which
 * a DictionaryAdapter shows in the RecyclerView. The logo, about and empty texts show while the
 * box is empty and hide while results are listed.
 */
package com.velnoren.essentialword.ui.Dictionary;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.DictionaryAdapter;
import app.ui.binding.SearchBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.velnoren.essentialword.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DictionaryFragment extends Fragment {
    /**
     * Opened in onCreateView after the asset copy. If the copy fails, the method returns before
     * the text listener is added, so this is never queried while null.
     */
    public SQLiteDatabase database = null;
    /**
     * Both are replaced on each searching edit and closed at the end of that edit, so they hold no
     * rows between edits.
     */
    public Cursor wordCursor, meanCursor;
    /**
     * When false, the next edit skips the query and installs an empty list instead. The listener
     * sets it back to true after every edit, so at most one edit is skipped.
     */
    public boolean queryEnabled = true;
    /**
     * Passed by reference to every DictionaryAdapter made here, so clearing these lists also
     * empties the adapter that is attached.
     */
    public List<String> words = new ArrayList<>();
    public List<String> meanings = new ArrayList<>();
    public DictionaryAdapter adapter;
    public TextView emptyView, aboutView;
    public ImageView logoView;
    /**
     * Kept between edits: text whose first character is in neither letter list, such as a digit,
     * reuses the previous column choice.
     */
    public boolean isEnglish = true;
    public SearchBinding binding;
    public RecyclerView recyclerView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        final View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        // Each lookup first stores its ID in id. When a lookup returns null, the code after the
        // nested checks can then name that exact view.
        int id = R.id.DicLogo;
        ImageView dicLogo;
        if ((dicLogo = view.findViewById(id)) != null) {
            id = R.id.aboutDic;
            TextView aboutDic;
            if ((aboutDic = view.findViewById(id)) != null) {
                id = R.id.empty;
                TextView empty;
                if ((empty = view.findViewById(id)) != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView;
                    if ((recyclerView = view.findViewById(id)) != null) {
                        id = R.id.searchbox;
                        MaterialAutoCompleteTextView searchbox;
                        if ((searchbox = view.findViewById(id)) != null) {
                            // The cast requires the layout's root to be a ConstraintLayout,
                            // otherwise it throws ClassCastException.
                            this.binding = new SearchBinding((ConstraintLayout) view, dicLogo, aboutDic, empty, recyclerView, searchbox);
                            this.recyclerView = recyclerView;
                            aboutView = aboutDic;
                            logoView = dicLogo;
                            emptyView = empty;

                            String permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
                            // The dialog cannot be dismissed by tapping outside or pressing Back.
                            // Its only button is the one that starts the system permission
                            // request.
                            if (ContextCompat.checkSelfPermission(requireActivity(), permission) !=  PackageManager.PERMISSION_GRANTED) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                                builder.setCancelable(false);
                                builder.setTitle("دسترسی");
                                builder.setMessage(R.string.storage_permission);
                                final int REQUEST_WRITE_PERMISSION_REQ_CODE = 1;

                                builder.setPositiveButton("تایید", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                            // Request code 1 is passed with the request, so the
                                            // permission result that returns to the activity
                                            // carries it.
                                            ActivityCompat.requestPermissions(requireActivity(), new String[]{permission}, REQUEST_WRITE_PERMISSION_REQ_CODE);
                                    }
                                });
                                // show() returns at once, so the setup below continues whether or
                                // not the permission is later granted.
                                builder.show();

                            }


                            // A newly inflated box is normally empty, which starts the screen in
                            // its idle state: the logo and texts are shown and the list is hidden.
                            if (searchbox.getText().toString().isEmpty()) {
                                logoView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                aboutView.setVisibility(View.VISIBLE);
                            }

                            // Copy the bundled dictionary database on first run
                            File databaseFile = new File(requireActivity().getDataDir() + "/database.sqlite");
                            // The copy happens only when the file is missing, so later openings
                            // reuse the file already on disk, along with any changes made to it.
                            if (!databaseFile.exists()) {
                                try {
                                    FileOutputStream output = new FileOutputStream(requireActivity().getDataDir() + "/database.sqlite");
                                    InputStream input = requireActivity().getAssets().open("databases/dic.db");
                                    byte[] buffer = new byte[1024];
                                    int length;
                                    // read returns -1 at end of stream, and only the bytes
                                    // actually read are written. For example, a 2500-byte asset is
                                    // written as 1024, 1024 and 452 bytes.
                                    while ((length = input.read(buffer)) != -1) {
                                        output.write(buffer, 0, length);
                                    }
                                    input.close();
                                    output.close();
                                } catch (IOException e) {
                                    // A partial file would be opened as the dictionary and never copied
                                    // again: drop it and leave the search off until the next opening.
                                    databaseFile.delete();
                                    return binding.rootLayout;
                                }
                            }

                            // By this point the file exists, either from an earlier run or from
                            // the copy above, so this opens the copied dictionary instead of
                            // creating an empty one.
                            database = SQLiteDatabase.openOrCreateDatabase(requireActivity().getDataDir() + "/database.sqlite", null);

                            searchbox.setThreshold(1);
                            // All the work happens in onTextChanged, on every keystroke, deletion
                            // or paste.
                            searchbox.addTextChangedListener(new TextWatcher() {

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    // Pick the search column from the script of the typed text's first letter
                                    String first = s.toString().toLowerCase().substring(0, Math.min(1, s.length()));
                                    // Any of the listed non-Latin letters switches the search to
                                    // the meaning column.
                                    if ("ا آ ب پ ت ث ج چ ح خ د ذ ر ز ژ س ش ص ض ط ظ ع غ ف ق ک گ ل م ن و ه ی".contains(first)) {
                                        isEnglish = false;
                                    }
                                    // A Latin letter sets isEnglish, which selects the search on
                                    // the word column.
                                    if ("a b c d e f g h i j k l m n o p q r s t u v w x y z".contains(first)) {
                                        isEnglish = true;
                                    }
                                    // For one-character text the next block hides these views
                                    // again. They therefore stay visible only while the box is
                                    // empty.
                                    if (s.length() <= 1) {
                                        emptyView.setVisibility(View.VISIBLE);
                                        aboutView.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        logoView.setVisibility(View.VISIBLE);
                                    }

                                    // The lists are cleared before the query, so results from the
                                    // previous edit never mix with the new ones.
                                    if (s.length() >= 1 && queryEnabled) {

                                            words.clear();
                                            meanings.clear();
                                            emptyView.setVisibility(View.GONE);
                                            aboutView.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            logoView.setVisibility(View.GONE);
                                            if (isEnglish) {

                                                // The pattern is the upper-cased text followed by %,
                                                // which makes it a prefix match. For example, typing
                                                // "ab" queries with "AB%".
                                                wordCursor = database.rawQuery("SELECT word FROM dictionary WHERE word LIKE ? LIMIT 15", new String[]{s.toString().toLowerCase().toUpperCase() + "%"});
                                                meanCursor = database.rawQuery("SELECT mean FROM dictionary WHERE word LIKE ? LIMIT 15", new String[]{s.toString().toLowerCase().toUpperCase() + "%"});
                                            } else if (!isEnglish) {

                                                // The meaning column is searched with the same
                                                // prefix pattern, and the word and meaning of each
                                                // matching row are still returned as a pair.
                                                wordCursor = database.rawQuery("SELECT word FROM dictionary WHERE mean LIKE ? LIMIT 15", new String[]{s.toString().toLowerCase().toUpperCase() + "%"});
                                                meanCursor = database.rawQuery("SELECT mean FROM dictionary WHERE mean LIKE ? LIMIT 15", new String[]{s.toString().toLowerCase().toUpperCase() + "%"});
                                            }
                                            // The two cursors come from separate queries with the
                                            // same filter and limit. They are stepped together, so
                                            // item i of words pairs with item i of meanings. The
                                            // loop's end is tested on the word cursor only.
                                            if (wordCursor.getCount() > 0) {
                                                wordCursor.moveToFirst();
                                                meanCursor.moveToFirst();
                                                while (!wordCursor.isAfterLast()) {

                                                    words.add(wordCursor.getString(0));
                                                    meanings.add(meanCursor.getString(0));
                                                    wordCursor.moveToNext();
                                                    meanCursor.moveToNext();
                                                }

                                                // A new adapter and layout manager are installed on
                                                // every edit that finds results. With no results the
                                                // previous adapter stays attached and is told that
                                                // the lists it shares were cleared.
                                                adapter = new DictionaryAdapter(words, meanings, requireActivity());
                                                adapter.notifyDataSetChanged();
                                                recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
                                                recyclerView.setAdapter(adapter);
                                            } else if (adapter != null) {
                                                adapter.notifyDataSetChanged();
                                            }
                                            // Both cursors are closed on every searching edit,
                                            // whether or not they had rows.
                                            wordCursor.close();
                                            meanCursor.close();

                                    } else {

                                        // Reached when the box is empty or queryEnabled is false.
                                        // A fresh adapter over the cleared lists shows an empty
                                        // list.
                                        words.clear();
                                        meanings.clear();
                                        adapter = new DictionaryAdapter(words, meanings, requireActivity());
                                        adapter.notifyDataSetChanged();
                                        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
                                        recyclerView.setAdapter(adapter);
                                    }
                                    // Runs after either branch, which restores searching for the
                                    // next edit.
                                    queryEnabled = true;
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }


                            });
                            return binding.rootLayout;
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that returned null. For example, if the search box
        // is missing, the message names R.id.searchbox.
        String resourceName = view.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: " + resourceName );
    }
}
