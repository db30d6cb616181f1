/*
 * Shows one lesson's words as swipeable pages with tabs, starting at the page index passed in the
 * navigation arguments. onCreateView reads the lesson name and position from the arguments and
 * publishes the name through ListWordsFragment's static field, so that getXlsPath resolves this
 * lesson's spreadsheet. It then reads the first column of the first sheet into words. The list
 * goes to DetailsPagerAdapter together with this fragment as its callback, and the page, tab and
 * sound listeners each receive the fragment to use its public fields. navController is set only in
 * onViewCreated, after the view has been returned.
 */
package com.velnoren.essentialword.ui.Listwords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.velnoren.essentialword.R;

import app.details.words.DetailsFragmentArgs;
import app.details.words.DetailsPagerAdapter;
import app.details.words.FragmentPageListener;
import app.details.words.PageSoundListener;
import app.details.words.TabSelectionListener;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DetailsWordsFragment extends Fragment implements DetailsPagerAdapter.PagerCallback {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public String lessonName;
    /**
     * Starting page taken from the arguments and passed to setCurrentItem.
     */
    public int currentPage;
    public NavController navController;
    /**
     * Created once per fragment instance and cleared in onCreateView before the sheet's rows are read again.
     */
    public final List<String> words = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // The layout root must be a ScrollView, because it is cast and returned as one further
        // down.
        View root = inflater.inflate( R.layout.fragment_details_words, container, false );
        View pagerView = root.findViewById( R.id.slide_viewPager );
        if (pagerView == null) {
            throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( R.id.slide_viewPager ) ) );
        } else {

            ViewPager pager = (ViewPager) pagerView;
            View tabsView = root.findViewById( R.id.tablayoutDetails );
            if (tabsView == null) {
                throw new NullPointerException( "Missing required view with ID: ".concat( root.getResources().getResourceName( R.id.tablayoutDetails ) ) );
            }
            ScrollView scrollRoot = (ScrollView) root;
            tabLayout = (TabLayout) tabsView;
            viewPager = pager;

            lessonName = DetailsFragmentArgs.fromBundle( requireArguments() ).getLessonName();
            // The lesson paths read the static ListWordsFragment.lessonName, so it is set to this
            // fragment's own lesson (it may be unset after a restore, or name another lesson).
            ListWordsFragment.lessonName = lessonName;

            currentPage = DetailsFragmentArgs.fromBundle( requireArguments() ).getPosition();

            // FLAG_SECURE makes the host activity's window content unavailable to screenshots and
            // screen capture while the flag is set.
            requireActivity().getWindow().setFlags( WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE );

            // The path depends on the static lessonName set just above, so moving this line before
            // that assignment would read whatever lesson was stored there last.
            File xls = new File( ListWordsFragment.getXlsPath( requireContext() ) );
            WorkbookSettings settings = new WorkbookSettings();
            settings.setGCDisabled(true);

            // If the file is missing or reading fails, words stays empty and the adapter gets no
            // pages.
            words.clear();
            // Row r becomes page r; three rows give three words. Each row needs at least one cell,
            // since cells[0] is read without a length check.
            if (xls.exists()) {
                Workbook workbook;
                try {
                    workbook = Workbook.getWorkbook( xls );
                    Sheet sheet = workbook.getSheet( 0 );
                    for (int r = 0; r < sheet.getRows(); r++) {
                        Cell[] cells = sheet.getRow( r );
                        final Cell wordCell = cells[0];
                        words.add( wordCell.getContents() );
                    }

                } catch (IOException | BiffException e) {
                    e.printStackTrace();
                    Toast.makeText( requireContext(), "Lesson file could not be read", Toast.LENGTH_SHORT ).show();
                }
            }

            // The adapter is built even when words is empty, so a missing or unreadable file gives
            // an empty pager rather than an error.
            DetailsPagerAdapter adapter = new DetailsPagerAdapter( requireContext(), this, words );
            viewPager.setAdapter( adapter );

            // Called after setAdapter so the index can be applied. ViewPager clamps an index past
            // the last page to the last page.
            viewPager.setCurrentItem( currentPage );

            // setupWithViewPager builds the tabs from the adapter's pages, so it has to come after
            // setAdapter.
            tabLayout.setupWithViewPager( viewPager );
            tabLayout.setSelected( true );

            viewPager.addOnPageChangeListener( new FragmentPageListener( this ) );

            // Register the tab selection listener only once
            TabSelectionListener tabListener = new TabSelectionListener( this );
            tabLayout.addOnTabSelectedListener( tabListener );

            viewPager.addOnPageChangeListener(new PageSoundListener( this ));

            return scrollRoot;
        }
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {

        // navController stays null until this point.
        navController = Navigation.findNavController( view );
    }
}
