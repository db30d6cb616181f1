/*
 * Lists a lesson's words with their meanings, read from the first two columns of the lesson
 * spreadsheet under the app's private unzip directory. onCreateView stores the lesson name from
 * the navigation arguments in the static lessonName, which both path helpers read. It titles the
 * action bar with that name and reads every row of the first sheet into the parallel words and
 * meanings lists. A text indicator shows while reading and is hidden once a row is read or reading
 * fails. The lists go to WordListAdapter with this fragment as its click listener, and
 * navController is set in onViewCreated.
 */
package com.velnoren.essentialword.ui.Listwords;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velnoren.essentialword.R;

import app.ui.binding.TitledListBinding;
import app.details.words.ListWordsFragmentArgs;
import app.details.words.WordListAdapter;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

public class ListWordsFragment extends Fragment implements WordListAdapter.WordClickListener {

    public RecyclerView wordsList;
    /**
     * Parallel to meanings: each loop step adds to both, so index i in either list comes from
     * sheet row i.
     */
    public ArrayList<String> words;
    public ArrayList<String> meanings;
    public WordListAdapter adapter;
    /**
     * The workbook last opened in onCreateView; it stays null if the file was never found.
     */
    public Workbook workbook;
    public TextView progressText;
    public TitledListBinding binding;
    /**
     * Static and shared by both path helpers. DetailsWordsFragment sets it to its own lesson before
     * building its path.
     */
    public static String lessonName;
    public NavController navController;

    /**
     * getDir prefixes "app_", so lessonName "Lesson1" gives "<data
     * dir>/app_UnzipWords/unzip/Lesson1/". A null lessonName gives ".../unzip/null/".
     */
    public static String getUnzipDirPath( Context context ) {

        return context.getDir( "UnzipWords", Context.MODE_PRIVATE )
                .getAbsolutePath() + "/unzip/" + lessonName + File.separator;
    }
    /**
     * For lessonName "Lesson1", this gives "<data dir>/app_UnzipWords/unzip/Lesson1/Lesson1.xls".
     */
    public static String getXlsPath( Context context ) {

        return context.getDir( "UnzipWords", Context.MODE_PRIVATE )
                .getAbsolutePath() + "/unzip/" + lessonName + File.separator + lessonName + ".xls";
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = inflater.inflate( R.layout.fragment_list_words, container, false );
        View viewById = root.findViewById( R.id.progresswheelwordsList );
        if (viewById == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( R.id.progresswheelwordsList ) ) );
        } else {
            TextView progressView = (TextView) viewById;
            View wordsListView = root.findViewById( R.id.wordsList );
            if (wordsListView == null) {
                throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( R.id.wordsList ) ) );
            } else {
                RecyclerView recyclerView = (RecyclerView) wordsListView;
                // The layout root must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                binding = new TitledListBinding( (ConstraintLayout) root, progressView, recyclerView );
                wordsList = recyclerView;
                progressText = progressView;

                requireActivity().getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE );

                // Set before getXlsPath is called below so the path names this lesson.
                // DetailsWordsFragment later writes its own lesson into the same static field.
                lessonName = ListWordsFragmentArgs.fromBundle(requireArguments()).getLessonName();
                ListWordsFragmentArgs.fromBundle(requireArguments()).getPosition();

                // The host activity must be an AppCompatActivity with an action bar. Otherwise the cast throws,
                // or requireNonNull throws NullPointerException.
                ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                Objects.requireNonNull( actionBar );
                actionBar.setTitle(lessonName);
                // Shown before reading starts; the loop or the catch block hides it again.
                progressText.setVisibility( View.VISIBLE );

                // New lists on each call, so a recreated view does not append rows to lists from
                // an earlier pass.
                words = new ArrayList<>();
                meanings = new ArrayList<>();
                String xlsPath = getXlsPath( requireContext() );
                File xls = new File( xlsPath );
                WorkbookSettings settings = new WorkbookSettings();
                settings.setGCDisabled(true);
                if (xls.exists()) {
                    try {
                        workbook = Workbook.getWorkbook(xls);
                        // Only sheet 0 is read. A row with cells "apple" and "a fruit" adds
                        // "apple" to words and "a fruit" to meanings; a row with only "apple" adds
                        // an empty meaning.
                        Sheet sheet = workbook.getSheet(0);

                        for (int r = 0; r < sheet.getRows(); r++) {
                            Cell[] cells = sheet.getRow(r);
                            // Read without a length check, so each row needs at least one cell.
                            final Cell wordCell = cells[0];
                            // A row whose meaning cell is empty may end after the word, so it
                            // gets an empty meaning.
                            final Cell meaningCell = cells.length > 1 ? cells[1] : null;
                            words.add(wordCell.getContents());
                            meanings.add(meaningCell != null ? meaningCell.getContents() : "");
                            // The indicator is hidden once a row is read or reading fails. An
                            // empty sheet or a missing file leaves it visible.
                            progressText.setVisibility(View.GONE);
                        }

                    } catch (IOException | BiffException e) {
                        e.printStackTrace();
                        progressText.setVisibility(View.GONE);
                        Toast.makeText(requireContext(), "Lesson file could not be read", Toast.LENGTH_SHORT).show();
                    }
                }

                // Vertical list in normal order, first row at the top.
                wordsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                // Tells RecyclerView that item changes do not alter its own size, so it can skip
                // re-measuring itself when the data changes.
                wordsList.setHasFixedSize(true);

                // The adapter receives the same list instances filled above and this fragment as
                // its click target.
                adapter = new WordListAdapter(this, requireContext(), words, meanings);
                wordsList.setAdapter(adapter);

                // The root inflated at the start, now held by the binding.
                return binding.rootLayout;
            }
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {

        // navController stays null until this point.
        navController = Navigation.findNavController( view );
    }

}
