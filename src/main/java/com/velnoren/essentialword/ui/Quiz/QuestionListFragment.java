/*
 * Shows a quiz for one lesson. onCreateView reads the lesson name from the fragment arguments and
 * opens that lesson's spreadsheet in the app's private UnzipWords directory. It fills seven
 * parallel lists (question, options A to D, answer, seconds) from the first sheet, and the
 * question list feeds a QuestionAdapter in a vertical RecyclerView, with this fragment as its
 * click listener. Right and wrong counts live in fields that onAnswerSelected updates and the
 * check-answer button reports in a dialog. onAnswerSelected and onClick both cancel a shared
 * countdown timer and answer dialog, so those fields must be set before either one runs.
 */
package com.velnoren.essentialword.ui.Quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.velnoren.essentialword.R;

import app.ui.binding.ButtonListBinding;
import app.ui.quiz.QuestionAdapter;
import app.ui.quiz.listeners.QuestionListFragmentArgs;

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

public class QuestionListFragment extends Fragment implements QuestionAdapter.QuestionClickListener,View.OnClickListener {
    public ButtonListBinding binding;
    public List<String> questionList= new ArrayList<>();
    public List<String>secondsList = new ArrayList<>();
    public List<String>answerList;
    public List<String>optionBList;
    public List<String>optionCList;
    public List<String>optionDList;
    public List<String>optionAList;

    public RecyclerView questionListView;
    public QuestionAdapter questionAdapter;
    public String pendingAnswer;
    public String correctAnswer;
    public String lessonName;
    public File excelFile;
    public ImageButton cancelButton;
    public Workbook workbook;
    public CountDownTimer countDownTimer;
    public TextView timerLabel;
    public ProgressBar progressBar;
    /**
     * Running tallies. Each onAnswerSelected call adds one to exactly one of the two, and the
     * check-answer dialog reads them.
     */
    public int wrongAnswerCount = 0;
    public int correctAnswerCount = 0;
    public Button checkAnswerButton;
    public RadioGroup radioGroup;
    public RadioButton optionAButton,optionBButton,optionCButton,optionDButton;
    public BottomSheetDialog answerDialog;
    public int attemptCount = 0;

    /**
     * Scores one answer. A selection whose characters equal correctAnswer counts as right;
     * anything else, including a difference only in letter case, counts as wrong. It then stops
     * the timer and closes the answer dialog. The method is static and takes the fragment as a
     * parameter, and it dereferences correctAnswer, countDownTimer and answerDialog, so all three
     * must already be set on that fragment.
     */
    public static void onAnswerSelected(QuestionListFragment fragment, String selectedAnswer) {
        if(fragment.correctAnswer.contentEquals(selectedAnswer)){
            fragment.correctAnswerCount++;
        }
        else{
            fragment.wrongAnswerCount++;
        }
        fragment.countDownTimer.cancel();
        fragment.answerDialog.cancel();
    }
    public QuestionListFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment and bind its required views
        View view = inflater.inflate(R.layout.fragment_question_list, container, false);
        // missingId follows each lookup, so the exception at the end names the first view that was
        // not found. For example, if CheckAnswerBtn is found but QuestionListView is not, the
        // message names QuestionListView.
        int missingId = R.id.CheckAnswerBtn;
        MaterialButton actionButton = view.findViewById(R.id.CheckAnswerBtn);
        if (actionButton != null) {
            missingId = R.id.QuestionListView;
            RecyclerView recyclerView = view.findViewById(R.id.QuestionListView);
            if (recyclerView != null) {
                // The cast requires the inflated root of fragment_question_list to be a
                // ConstraintLayout.
                binding = new ButtonListBinding((ConstraintLayout) view, actionButton, recyclerView);

                // Each onCreateView call starts every list fresh, so a recreated view does not
                // append rows to the lists of an earlier one.
                questionList =  new ArrayList<>();
                secondsList =  new ArrayList<>();
                answerList =  new ArrayList<>();;
                optionBList =  new ArrayList<>();;
                optionCList =  new ArrayList<>();;
                optionDList =  new ArrayList<>();;
                optionAList =  new ArrayList<>();;

                questionListView = binding.recyclerView;
                checkAnswerButton  = binding.addButton;

                // FLAG_SECURE on the activity window keeps the window content out of screenshots
                // and non-secure displays.
                requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

                //getName
                Bundle arguments = requireArguments();
                HashMap<String, Object> argumentMap = new HashMap<>();
                arguments.setClassLoader(QuestionListFragmentArgs.class.getClassLoader());
                // Position falls back to 0 when the argument is absent.
                argumentMap.put("Position", arguments.containsKey("Position") ? arguments.getInt("Position") : 0);
                String argumentLessonName;
                // A missing lessonName becomes the literal string "null", and the file path below
                // is built from that word. A key that is present but holds null throws instead.
                if (arguments.containsKey("lessonName")) {
                    argumentLessonName = arguments.getString("lessonName");
                    if (argumentLessonName == null) {
                        throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    argumentLessonName = "null";
                }
                argumentMap.put("lessonName", argumentLessonName);
                lessonName = (String) argumentMap.get("lessonName");

                //Initialize toolbar
                Objects.requireNonNull(((AppCompatActivity)requireActivity()).getSupportActionBar()).setTitle(lessonName);

                // opening file
                File dir = requireContext().getDir("UnzipWords", Context.MODE_PRIVATE);
                // Example: lessonName L1 gives <UnzipWords dir>//unzip/L1/L1.xls. If that file
                // does not exist, nothing is read, the lists stay empty and the RecyclerView shows
                // no rows.
                String filepath = dir.getAbsolutePath() + "//unzip" + File.separator + lessonName + File.separator + lessonName + ".xls";
                excelFile =  new File(filepath);
                WorkbookSettings workbookSettings = new WorkbookSettings();
                workbookSettings.setGCDisabled(true);
                if(excelFile.exists()){
                    try {
                        //    Create a reference to WorkBook & Sheet
                        workbook= Workbook.getWorkbook(excelFile);
                        // Only the first sheet is read, and every row of it is scanned from index
                        // 0.
                        Sheet sheet = workbook.getSheet(0);
                        for (int i = 0;i< sheet.getRows();i++){


                            Cell[] columns = sheet.getRow(i);

                            // The seven lists are parallel: each question row lands at the same
                            // index in each. A row shorter than 24 cells has no seconds cell, so
                            // it is not a question and is skipped.
                            if (columns.length < 24) {
                                continue;
                            }
                            // Column map: 17 question, 18 option A, 19 option B, 20 option C, 21
                            // option D, 22 answer, 23 seconds. getContents returns each cell's
                            // text as a string.
                            this.questionList.add(columns[17].getContents());
                            this.answerList.add(columns[22].getContents());
                            this.secondsList.add(columns[23].getContents());
                            this.optionBList.add(columns[19].getContents());
                            this.optionCList.add(columns[20].getContents());
                            this.optionDList.add(columns[21].getContents());
                            this.optionAList.add(columns[18].getContents());

                        }
                    } catch (IOException | BiffException e) {
                        // The lesson cannot be read: the list stays empty and the error is shown.
                        e.printStackTrace();
                        Toast.makeText(requireContext(), "Lesson file could not be read", Toast.LENGTH_SHORT).show();
                    }

                }

                // Shows the current tallies. Both buttons have empty handlers, and an AlertDialog
                // closes itself when one of its buttons is clicked, so either button just
                // dismisses the dialog.
                checkAnswerButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final AlertDialog.Builder builder = new MaterialAlertDialogBuilder(requireActivity());
                        builder.setTitle("Right Answers: "+ QuestionListFragment.this.correctAnswerCount);
                        builder.setMessage("Wrong Answers: "+ QuestionListFragment.this.wrongAnswerCount);

                        builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int id) {

                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,int id) {
                            }
                        });
                        builder.show();
                    }
                });

                questionListView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
                // Tells RecyclerView that adapter changes do not alter its own size, so it can
                // skip a full relayout on item changes.
                questionListView.setHasFixedSize(true);
                // Only questionList goes to the adapter. The other lists are filled in step with it,
                // row by row.
                questionAdapter = new QuestionAdapter(questionList, requireContext(), this);
                questionListView.setAdapter(questionAdapter);
                return binding.rootLayout;
            }
        }
        // Reached only when one of the two required views is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Only the Cancel_btn id is handled: it closes the answer dialog and then stops the timer.
     * Clicks from any other view do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.Cancel_btn:
                this.answerDialog.cancel();
                countDownTimer.cancel();
                break;
        }
    }
}
