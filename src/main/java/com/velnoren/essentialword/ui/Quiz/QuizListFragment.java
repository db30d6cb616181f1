/*
 * Lists lessons for the quiz section from the Firestore EssentialWords collection, newest
 * timestamp first, through a LessonAdapter tied to the view lifecycle. A tapped lesson of item
 * type 0 to 2 opens directly. Any other type first needs the user's id to be present in
 * WordDatabase; otherwise the price prompt of a helper Word504Fragment is shown. A lesson that is
 * not stored locally is downloaded through that helper after a network check instead of being
 * opened. Navigation uses the NavController found in onViewCreated, so clicks rely on that method
 * having run.
 */
package com.velnoren.essentialword.ui.Quiz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Adapters.LessonAdapter;
import com.velnoren.essentialword.ui.Adapters.WordsModel;
import com.velnoren.essentialword.ui.words504.Word504Fragment;

import app.database.WordDatabase;
import app.network.NetworkChecker;
import app.ui.quiz.listeners.QuizLoadedCallback;

import java.util.HashMap;
import java.util.Objects;

public class QuizListFragment extends Fragment implements LessonAdapter.OnItemClickListener {
    public FirebaseAuth firebaseAuth;
    public WordDatabase accessChecker;
    public String userId;
    public Word504Fragment word504Fragment;
    public NavController navController;


    public QuizListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Inflating the custom layout
        View view = inflater.inflate(R.layout.fragment_list_quiz, container, false);

        //configuration of RecyclerView
        int missingId = R.id.QuestionList;
        // missingId follows each lookup, so the exception at the end names the first required view
        // that was absent.
        RecyclerView recyclerView = view.findViewById(R.id.QuestionList);
        if (recyclerView != null) {
            //Progress wheel
            missingId = R.id.progress_wheel_quiz;
            ProgressWheel progressWheel = view.findViewById(R.id.progress_wheel_quiz);
            if (progressWheel != null) {
                ConstraintLayout layout = (ConstraintLayout) view;

                //Initialize toolbar
                Objects.requireNonNull(((AppCompatActivity)requireActivity()).getSupportActionBar()).setTitle("Quiz...");

                //Initialize variables
                FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                firebaseAuth = FirebaseAuth.getInstance();

                //get current user
                FirebaseUser firebaseUser = firebaseAuth.f;
                // A signed-in user is required: if the value is null, requireNonNull throws and no
                // view is created. userId keeps the value read from that user, and onItemClick
                // later checks it against WordDatabase.
                Objects.requireNonNull(firebaseUser);
                userId = firebaseUser.g();

                //Configuration of RecyclerView
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
                recyclerView.setHasFixedSize(true);

                //Initialize objects
                accessChecker = new WordDatabase(requireActivity());
                // A Word504Fragment instance used here only for its download and price methods and
                // its lessonName field. This class never attaches it to a fragment manager.
                word504Fragment = new Word504Fragment();

                // Made visible before the query starts. The wheel is handed to QuizLoadedCallback
                // below.
                progressWheel.setVisibility(View.VISIBLE);

                //Reference
                Query query = firebaseFirestore.collection("EssentialWords").orderBy("timestamp", Query.Direction.DESCENDING);
                // MetadataChanges.EXCLUDE keeps changes that touch only snapshot metadata, such as
                // pending-write state, from producing updates.
                FirestoreArray snapshotArray = new FirestoreArray<>(query, MetadataChanges.EXCLUDE, new QuizLoadedCallback(progressWheel));
                // Passing the view lifecycle owner makes the adapter start and stop listening
                // together with the fragment's view, so no manual startListening or stopListening
                // is needed.
                FirestoreRecyclerOptions<WordsModel> options = new FirestoreRecyclerOptions.Builder<WordsModel>().setSnapshotArray(snapshotArray).setLifecycleOwner(getViewLifecycleOwner()).build();
                LessonAdapter adapter = new LessonAdapter(options,requireContext(),this);
                recyclerView.setAdapter(adapter);

                //Return Fragment
                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    public static final int initialViewType = 0;


    /**
     * Routes a tapped lesson by its item type. Types 0, 1 and 2 skip the access check. Any other
     * type, for example 3, shows the price prompt and returns early when hasUserId(userId) is
     * false, which also skips the lessonName update at the end. For an allowed lesson, a local
     * copy opens the question list; otherwise a download starts only if checkInternetForDownload
     * returns true.
     */
    @Override
    public void onItemClick(int type, WordsModel model) {
        switch (type){
            case initialViewType:
            case 1:
            case 2:

                if(accessChecker.hasLesson(model.getLessonName())){
                    navigateToQuestionList(type, model);
                }
                else{
                    NetworkChecker networkChecker = new NetworkChecker();
                    if(networkChecker.checkInternetForDownload(requireContext(),requireActivity())){
                        word504Fragment.downloadAndShowZip(model.getLessonName(),requireActivity(),model.getLessonName(),requireContext());
                    }

                }
                break;
            default:

                if(!accessChecker.hasUserId(userId)){
                    word504Fragment.onPriceClicked(getView());
                    return;
                }
                else{

                    if(accessChecker.hasLesson(model.getLessonName())){
                        navigateToQuestionList(type, model);
                    }
                    else{
                        NetworkChecker networkChecker = new NetworkChecker();
                        if(networkChecker.checkInternetForDownload(requireContext(),requireActivity())){
                            word504Fragment.downloadAndShowZip(model.getLessonName(),requireActivity(),model.getLessonName(),requireContext());
                        }
                    }

                }
        }
        // Runs on every path that does not return early, whether the lesson opened, started
        // downloading, or did nothing after a failed network check.
        word504Fragment.lessonName = model.getLessonName();
    }

    // Navigate to Question List action
    public final void navigateToQuestionList(int type, WordsModel model) {
        HashMap<String, Object> arguments = new HashMap<>();
        String lessonName = model.getLessonName();
        if (lessonName == null) {
            throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("lessonName", lessonName);
        arguments.put("Position", type);
        Bundle bundle = new Bundle();
        bundle.putInt("Position", arguments.containsKey("Position") ? (Integer) arguments.get("Position") : 0);
        bundle.putString("lessonName", arguments.containsKey("lessonName") ? (String) arguments.get("lessonName") : "null");
        navController.navigate(R.id.action_quizFragment_to_questionListFragment, bundle, null);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Done here because findNavController searches the view's parents for the NavController,
        // which needs the view to sit inside the NavHost hierarchy.
        navController = Navigation.findNavController(view);
    }
}
