/*
 * Shows one reading lesson. onCreateView reads lessonName from the arguments, opens that lesson's
 * spreadsheet, and takes the title, text, translation and definition from the first row of the
 * first sheet to fill the toolbar and text views. The translation and definition are kept in lists
 * that onClick shows in a bottom sheet when the open-sheet button is pressed. If a story.mp3
 * exists in the lesson's unzip folder, it becomes the audio player's target, and onDestroy
 * releases the player's media resources.
 */
package com.velnoren.essentialword.ui.Reading;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;
import com.rygelouv.audiosensei.player.MediaPlayerHolder;
import com.rygelouv.audiosensei.player.PausableChronometer;
import com.rygelouv.audiosensei.player.PlayerAdapter;
import com.velnoren.essentialword.R;

import app.ui.reading.args.DetailsCancelClickListener;
import app.ui.reading.args.DetailsReadingFragmentArgs;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DetailsReadingFragment extends Fragment implements View.OnClickListener {
    /**
     * wordList and exampleList are final and created with the instance, unlike definitionList and
     * translationList, which onCreateView replaces. A second onCreateView on the same instance
     * therefore appends to these two lists.
     */
    public final ArrayList<String>wordList = new ArrayList<>();
    public ArrayList<String>definitionList;
    public ArrayList<String>translationList;
    public final ArrayList<String>exampleList = new ArrayList<>();
    public AudioSenseiPlayerView mAudioPlayer;
    public String lessonName;
    /**
     * Index of the only entry the lists receive from the single row that is read.
     */
    public static  final int defaultIndex = 0;
    public DetailsReadingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment and bind its required views
        View view = inflater.inflate(R.layout.fragment_details_reading, container, false);
        // missingId follows each lookup, so the exception at the end names the first required view
        // that was absent.
        int missingId = R.id.OpenBottomSheet;
        ImageButton openSheetButton =view.findViewById(R.id.OpenBottomSheet);
        if (openSheetButton != null) {
            missingId = R.id.TextDescription;
            TextView descriptionView =view.findViewById(R.id.TextDescription);
            if (descriptionView != null) {
                missingId = R.id.audio_player;
                AudioSenseiPlayerView audioPlayerView = view.findViewById(R.id.audio_player);
                if (audioPlayerView != null) {
                    missingId = R.id.persionTitle;
                    TextView persianTitle =view.findViewById(R.id.persionTitle);
                    if (persianTitle != null) {
                        missingId = R.id.viewcard;
                        // viewcard is only checked for presence; no reference to it is kept.
                        if (view.findViewById(R.id.viewcard) != null) {
                            ConstraintLayout layout = (ConstraintLayout) view;

                            ArrayList<String>textList = new ArrayList<>();
                            ArrayList<String>titleList = new ArrayList<>();
                            definitionList = new ArrayList<>();
                            translationList = new ArrayList<>();
                            mAudioPlayer = audioPlayerView;

                            // FLAG_SECURE on the activity window keeps the window content out of
                            // screenshots and non-secure displays.
                            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                            Bundle arguments = requireArguments();
                            HashMap<String, Object> argumentMap = new HashMap<>();
                            arguments.setClassLoader(DetailsReadingFragmentArgs.class.getClassLoader());
                            String argumentLessonName;
                            // A missing lessonName becomes the literal string "null" and is used
                            // that way in the file paths below. A key that is present but holds
                            // null throws.
                            if (arguments.containsKey("lessonName")) {
                                argumentLessonName = arguments.getString("lessonName");
                                if (argumentLessonName == null) {
                                    throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
                                }
                            } else {
                                argumentLessonName = "null";
                            }
                            argumentMap.put("lessonName", argumentLessonName);
                            // position defaults to 0 and is stored only in this map.
                            argumentMap.put("position", arguments.containsKey("position") ? arguments.getInt("position") : 0);
                            lessonName = (String) argumentMap.get("lessonName");

                            // opening file
                            File dir = requireContext().getDir("UnzipWords", Context.MODE_PRIVATE);
                            // Example: lessonName L2 gives <UnzipWords dir>//unzip/L2/L2.xls.
                            // File.separator followed by "/unzip" makes a doubled slash, which
                            // java.io.File normalizes to a single one.
                            String filepath = dir.getAbsolutePath() +  File.separator +"/unzip" + File.separator + lessonName + File.separator + lessonName + ".xls";
                            File  excelFile =  new File(filepath);
                            WorkbookSettings workbookSettings = new WorkbookSettings();
                            workbookSettings.setGCDisabled(true);

                            Workbook workbook;

                            // If the file is missing, the lists stay empty, the text views keep
                            // their layout text and onClick returns early.
                            if(excelFile.exists()) {
                                try {
                                    //    Create a reference to wordBook&Sheet
                                    workbook = Workbook.getWorkbook(excelFile);
                                    // Only the first row is read. Column 13 gives the title, 14
                                    // the text, 15 the translation and 16 the definition. Columns
                                    // 0 and 22 fill lists that this class does not read; a row
                                    // that ends before column 22 gives an empty entry.
                                    Sheet sheet = workbook.getSheet(0);
                                    //    Read the first row
                                    Cell[] columns = sheet.getRow(0);

                                    //adding items
                                    this.exampleList.add(columns.length > 22 ? columns[22].getContents() : "");
                                    this.wordList.add(columns[0].getContents());

                                    textList.add(columns[14].getContents());
                                    this.definitionList.add(columns[16].getContents());
                                    titleList.add(columns[13].getContents());
                                    this.translationList.add(columns[15].getContents());

                                    //Getting Title for toolbar
                                    Objects.requireNonNull(((AppCompatActivity)requireActivity()).getSupportActionBar()).setTitle(titleList.get(defaultIndex));

                                    //filling views
                                    descriptionView.setText(textList.get(defaultIndex));

                                    //Persian title of the translation
                                    String title =" ترجمه متن: " +this.translationList.get(defaultIndex);
                                    persianTitle.setText(title);
                                }

                                catch (IOException | BiffException e) {

                                    // On failure the lists stay empty and the error is shown;
                                    // onClick then opens no sheet.
                                    e.printStackTrace();
                                    Toast.makeText(requireContext(), "Lesson file could not be read", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Set even when reading failed, because onClick checks for empty lists
                            // itself.
                            openSheetButton.setOnClickListener(this);
                            //Audio file of the story
                            String path = (common.util.Utils.getUnzipDirPath(requireContext()) + File.separator + lessonName + File.separator + "story.mp3");
                            File file  = new File(path);

                            // When story.mp3 is absent, the player is given no audio target.
                            if(file.exists()){
                                mAudioPlayer.setAudioTarget(path);
                            }

                            return layout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Release the audio player
        AudioSenseiPlayerView audioPlayer = this.mAudioPlayer;
        // Release runs only when mPlayerAdapter is set. reset(false) is called before the holder's
        // mMediaPlayer is released. mMediaPlayer and mTarget are then cleared, so the null check
        // skips the release if this block runs again. The chronometer is reset only when non-null.
        PlayerAdapter player = audioPlayer.mPlayerAdapter;
        if (player != null) {
            player.reset(false);
            // The cast requires the player's adapter to be a MediaPlayerHolder, since the code
            // reaches into its player fields directly.
            MediaPlayerHolder playerHolder = (MediaPlayerHolder) audioPlayer.mPlayerAdapter;
            if (playerHolder.mMediaPlayer != null) {
                playerHolder.logToUI("release() and mMediaPlayer = null");
                playerHolder.mMediaPlayer.release();
                playerHolder.mMediaPlayer = null;
                playerHolder.mTarget = null;
            }
            PausableChronometer chronometer = audioPlayer.mCurentDuration;
            if (chronometer != null) {
                chronometer.reset();
            }
        }
    }

    /**
     * Builds a new bottom sheet from reading_bottom_sheet on every click, showing the translation
     * and definition stored at index 0.
     */
    @Override
    public void onClick(View view) {

        // Without a read sheet there is no translation to show.
        if (translationList.isEmpty()) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(requireContext(),R.style.CustomBottomSheetDialog);

        // Inflated with a null parent, so the root's layout params from reading_bottom_sheet are
        // not applied at this point; setContentView places the view in the dialog.
        View sheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.reading_bottom_sheet,null);
        ImageButton closeButton = sheetView.findViewById(R.id.CloseBottomSheet);
        TextView titleView = sheetView.findViewById(R.id.readingTitle);
        TextView descriptionView = sheetView.findViewById(R.id.readingDesc);

        // The lists are filled in onCreateView. Index 0 is their only entry.
        String title =" ترجمه متن: " +translationList.get(defaultIndex);
        titleView.setText(title);
        descriptionView.setText(definitionList.get(defaultIndex));

        // The close button's listener is given this dialog instance.
        closeButton.setOnClickListener(new DetailsCancelClickListener(dialog));
        dialog.setContentView(sheetView);
        dialog.show();
    }
}
