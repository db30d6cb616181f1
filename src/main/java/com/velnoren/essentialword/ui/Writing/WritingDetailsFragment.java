/*
 * Reads the word list of one lesson from an .xls sheet unpacked into the app's private UnzipWords
 * directory and pages through it. onViewCreated takes the lesson name from the arguments and
 * stores it in the static currentLessonName. It then builds the sheet path through
 * getUnzipDirectory, fills lessonWords from the first column and hands the list to
 * WritingPagerAdapter. The back and forward buttons move the pager one page at a time.
 * currentLessonName must be set before getUnzipDirectory is called, since the path is built from
 * it.
 */
package com.velnoren.essentialword.ui.Writing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velnoren.essentialword.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.quiz.writing.WritingDetailsFragmentArgs;
import app.quiz.writing.WritingPagerAdapter;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class WritingDetailsFragment extends Fragment {

    // Holds the current lesson name
    public static String currentLessonName;

    // Words read from the lesson sheet
    public final List<String> lessonWords = new ArrayList<>();

    // Get the unzip directory path
    public static String getUnzipDirectory(Context context) {
        // Built from the static currentLessonName, e.g. "L1" gives <UnzipWords dir>/unzip/L1/ with
        // a trailing separator; if the field was never set, string concatenation turns that
        // segment into "null".
        return context.getDir("UnzipWords", Context.MODE_PRIVATE).getAbsolutePath() + "/unzip/" + currentLessonName + File.separator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_writing_details, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        final ViewPager pager;
        pager = view.findViewById(R.id.Writingviewpager);



        // Block screenshots
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        CircleImageView back = view.findViewById(R.id.arrowback);
        CircleImageView forward = view.findViewById(R.id.arrowforward);

        // Get arguments passed to this fragment
        Bundle arguments = requireArguments();
        HashMap<String, Object> argumentMap = new HashMap<>();
        // Set before any value is read, so the bundle unparcels its contents with this app's class
        // loader.
        arguments.setClassLoader(WritingDetailsFragmentArgs.class.getClassLoader());
        String lessonName;
        if (arguments.containsKey("lessonName")) {
            lessonName = arguments.getString("lessonName");
            if (lessonName == null) {
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
        } else {
            // A missing key yields the literal text "null", so the path becomes
            // .../unzip/null/null.xls, which is only read if such a file exists.
            lessonName = "null";
        }
        argumentMap.put("lessonName", lessonName);
        // The map round trip returns the same string; it is stored statically because
        // getUnzipDirectory reads it from there.
        currentLessonName = (String) argumentMap.get("lessonName");

        String unzipDirPath = getUnzipDirectory(requireContext());
        String excelFilePath = unzipDirPath + currentLessonName + ".xls";
        File excelFile = new File(excelFilePath);

        // Workbook settings flag; the settings object is not passed on
        new WorkbookSettings().setGCDisabled(true);

        // Without the sheet the pager gets an empty word list and the title stays unchanged. A view
        // made again (back from another screen) reads the words again, so the old ones go first.
        lessonWords.clear();
        if (excelFile.exists()) {
            try {
                Workbook workbook = Workbook.getWorkbook(excelFile);
                // Read the first cell of every row
                Sheet sheet = workbook.getSheet(0);

                int row = 0;
                // Rows 0 to sheet.getRows()-1 are read; every row needs at least one cell.
                while (row < sheet.getRows()) {
                    Cell[] cells = sheet.getRow(row);
                    lessonWords.add(cells[0].getContents());
                    row++;
                }

                // Set the title of the actionbar
                ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
                // Throws NullPointerException if the hosting activity has no support action bar;
                // for lesson "L1" the title reads "Writing Test L1".
                Objects.requireNonNull(actionBar).setTitle("Writing Test " + currentLessonName);
            } catch (IOException | BiffException e) {
                e.printStackTrace();
                // Both exceptions come from getWorkbook before any word is added, so after this
                // message the pager below gets the cleared, empty list.
                Toast.makeText(requireContext(), "Lesson file could not be read", Toast.LENGTH_SHORT).show();
            }
        }


        pager.setAdapter(new WritingPagerAdapter(requireContext(), lessonWords));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at the first page, so Back on page 0 does nothing.
                if (pager.getCurrentItem() != 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count comes from the adapter set above; requireNonNull throws if no adapter
                // is attached.
                if (pager.getCurrentItem() < Objects.requireNonNull(pager.getAdapter()).getCount()) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });
    }

}
