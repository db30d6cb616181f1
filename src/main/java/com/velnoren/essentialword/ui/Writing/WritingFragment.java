/*
 * Lists lesson documents from the Firestore collection EssentialWords, newest timestamp first,
 * through a FirebaseUI-backed LessonAdapter, and opens the writing test of a tapped lesson.
 * onItemClick asks WordDatabase whether the lesson is stored. If it is, navigateToDetails passes
 * its name to WritingDetailsFragment; otherwise, after a connection check,
 * Word504Fragment.downloadAndShowZip fetches it. Items past the first four positions also need the
 * user id to be known to WordDatabase, else Word504Fragment.onPriceClicked runs. onViewCreated
 * must run before any click, since it sets navController, navigationHelper, wordListFragment and
 * userId.
 */
package com.velnoren.essentialword.ui.Writing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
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

import e.i.c.q.q;

import java.util.HashMap;
import java.util.Objects;

public class WritingFragment extends Fragment implements LessonAdapter.OnItemClickListener{

    public FirebaseFirestore firestore;
    public LessonAdapter adapter;
    public FirebaseAuth firebaseAuth;
    public WordDatabase navigationHelper;
    /**
     * A fresh instance used only for downloadAndShowZip, onPriceClicked and its lessonName field;
     * this fragment never adds it to a fragment manager.
     */
    public Word504Fragment wordListFragment;
    public String userId;
    public ProgressWheel progressWheel;
    public NavController navController;

    public WritingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_writing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        navController = Navigation.findNavController(view);
        // Set actionbar Title
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle("Writing");
        RecyclerView recyclerView = view.findViewById(R.id.WritingList);
        progressWheel = view.findViewById(R.id.Writingwheel_list);
        firestore = FirebaseFirestore.getInstance();
        // Vertical list
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        navigationHelper = new WordDatabase(requireActivity());
        wordListFragment = new Word504Fragment();
        firebaseAuth = FirebaseAuth.getInstance();

        //Get the current user
        q currentUser = firebaseAuth.f;
        // Throws NullPointerException when the value is null, before userId is read.
        Objects.requireNonNull(currentUser);
        userId = currentUser.g();

        // The wheel starts hidden; only the download branch for the first four positions shows it,
        // and each parsed snapshot hides it again.
        progressWheel.setVisibility(View.GONE);

        // Descending order puts the newest document at position 0, so the first four positions in
        // onItemClick are the four newest lessons.
        Query query = firestore.collection("EssentialWords").orderBy("timestamp", Query.Direction.DESCENDING);
        SnapshotParser parser = new SnapshotParser() {
            @Override
            public Object parseSnapshot(DocumentSnapshot snapshot) {
                WordsModel model = snapshot.toObject(WordsModel.class);
                progressWheel.setVisibility(View.GONE);
                // Fails with NullPointerException if toObject returned null.
                Objects.requireNonNull(model);
                return model;
            }
        };
        // EXCLUDE means changes that touch only snapshot metadata do not update the array.
        FirestoreArray snapshots = new FirestoreArray(query, MetadataChanges.EXCLUDE, parser);
        // Tying the options to the view lifecycle owner makes FirebaseUI start and stop listening
        // with the fragment's view, so no manual startListening or stopListening calls are needed.
        FirestoreRecyclerOptions<WordsModel> options = new FirestoreRecyclerOptions.Builder<WordsModel>().setSnapshotArray(snapshots).setLifecycleOwner(getViewLifecycleOwner()).build();



        adapter = new LessonAdapter(options, requireContext(), this);
        recyclerView.setAdapter(adapter);
    }



    @Override
    public void onItemClick(int position, WordsModel model) {
        // Positions 0 to 3 skip the user-id check: e.g. tapping position 2 with its lesson stored
        // goes straight to navigateToDetails.
        if (position==0||position==1||position==2||position==3) {

            boolean hasLesson = navigationHelper.hasLesson(model.getLessonName());
            if (hasLesson) {
                navigateToDetails(model);

            } else {
                NetworkChecker networkChecker=new NetworkChecker();
                boolean isConnected=networkChecker.checkInternetForDownload(requireContext(),requireActivity());
                if (isConnected)
                {
                    progressWheel.setVisibility(View.VISIBLE);
                    wordListFragment.downloadAndShowZip(model.getLessonName(), requireActivity(), model.getLessonName(), requireContext());
                }                }

            // Set whether or not a download started, so the helper fragment keeps the name of the
            // last tapped lesson.
            wordListFragment.lessonName=model.getLessonName();
        }else{
            // For position 4 and beyond, a user id not known to WordDatabase leads to
            // onPriceClicked with this fragment's view, and no lesson is opened or downloaded.
            boolean hasUserId = navigationHelper.hasUserId(userId);
            if (!hasUserId){
                wordListFragment.onPriceClicked(getView());

            }
            else {
                boolean hasLesson = navigationHelper.hasLesson(model.getLessonName());
                if (hasLesson) {
                    navigateToDetails(model);
                } else {
                    NetworkChecker networkChecker=new NetworkChecker();
                    boolean isConnected=networkChecker.checkInternetForDownload(requireContext(),requireActivity());
                    if (isConnected)
                    {
                        // Unlike the branch for the first four positions, this path does not show
                        // the progress wheel.
                        wordListFragment.downloadAndShowZip(model.getLessonName(), requireActivity(), model.getLessonName(), requireContext());
                    }

                }

                wordListFragment.lessonName=model.getLessonName();
            }
        }
        // After either branch, a lesson that is still not stored triggers another call to
        // checkInternetForDownload.
        boolean hasLesson = navigationHelper.hasLesson(model.getLessonName());
        if (!hasLesson)
        {
            NetworkChecker networkChecker=new NetworkChecker();
            boolean isConnected=networkChecker.checkInternetForDownload(requireContext(),requireActivity());
        }

    }
    public final void navigateToDetails(WordsModel model) {
        HashMap<String, Object> args = new HashMap<>();
        String lessonName = model.getLessonName();
        if (lessonName == null) {
            // A null lesson name ends navigation with IllegalArgumentException before anything is
            // bundled.
            throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
        }
        args.put("lessonName", lessonName);
        Bundle arguments = new Bundle();
        // The map always holds the key just put, so the bundle carries the real lesson name under
        // lessonName, the key WritingDetailsFragment reads.
        arguments.putString("lessonName", args.containsKey("lessonName") ? (String) args.get("lessonName") : "null");
        navController.navigate(R.id.action_writingFragment_to_writingDetailsFragment, arguments, null);
    }

}
