/*
 * Lists reading lessons from the Firestore EssentialWords collection, newest timestamp first, and
 * opens DetailsReadingFragment for a tapped lesson. Item types 0 to 3 open freely; other types
 * need the user's id in WordDatabase, otherwise the price prompt of a helper Word504Fragment is
 * shown. A lesson not stored locally is downloaded through that helper after a network check.
 * After the switch, another network check runs whenever the lesson is still not local. The
 * snapshot parser hides the progress wheel, and navigation uses the NavController set in
 * onViewCreated.
 */
package com.velnoren.essentialword.ui.Reading;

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
import com.firebase.ui.firestore.SnapshotParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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
import app.ui.binding.ProgressListBinding;

import java.util.HashMap;
import java.util.Objects;

public class ReadingFragment extends Fragment implements LessonAdapter.OnItemClickListener {

    public ProgressWheel progressWheel;

    //variables
    public FirebaseFirestore firestore;
    public FirebaseAuth firebaseAuth;
    public WordDatabase accessChecker;
    public LessonAdapter adapter;
    public Word504Fragment word504Fragment;
    public ProgressListBinding binding;
    public String userId;
    public NavController navController;

    public ReadingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        //Binding
        View view = inflater.inflate(R.layout.fragment_reading, container, false);
        int missingId = R.id.ReadingList;
        RecyclerView readingList = view.findViewById(R.id.ReadingList);
        if (readingList != null) {
            // missingId follows each lookup, so the exception at the end names the first required
            // view that was absent.
            missingId = R.id.progress_wheel_reading;
            ProgressWheel wheel = view.findViewById(R.id.progress_wheel_reading);
            if (wheel != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new ProgressListBinding(layout, readingList, wheel);

                Objects.requireNonNull(((AppCompatActivity)requireActivity()).getSupportActionBar()).setTitle("Reading");

                RecyclerView recyclerView = binding.recyclerView;
                progressWheel = binding.progressWheel;
                firestore = FirebaseFirestore.getInstance();

                //RecyclerView Configuration
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false));
                recyclerView.setHasFixedSize(true);

                accessChecker = new WordDatabase(requireActivity());
                word504Fragment = new Word504Fragment();

                firebaseAuth = FirebaseAuth.getInstance();

                FirebaseUser firebaseUser = firebaseAuth.f;
                // A signed-in user is required: if the value is null, requireNonNull throws and no
                // view is created. userId keeps the value read from that user for the access check
                // in onItemClick.
                Objects.requireNonNull(firebaseUser);
                userId = firebaseUser.g();

                progressWheel.setVisibility(View.VISIBLE);
                //Reference
                Query query = firestore.collection("EssentialWords").orderBy("timestamp", Query.Direction.DESCENDING);
                // Called for each document snapshot. It converts the snapshot to WordsModel and
                // hides the wheel, so the wheel disappears once the first document is parsed; an
                // empty result parses nothing and leaves it spinning. toObject returns null for a
                // document that does not exist, and requireNonNull turns that into an exception.
                SnapshotParser parser = new SnapshotParser(){

                    @NonNull
                    @Override
                    public Object parseSnapshot(@NonNull DocumentSnapshot snapshot) {
                        WordsModel wordsModel = snapshot.toObject(WordsModel.class);
                        progressWheel.setVisibility(View.GONE);
                        Objects.requireNonNull(wordsModel);
                        return wordsModel;
                    }
                };
                // MetadataChanges.EXCLUDE keeps changes that touch only snapshot metadata from
                // producing updates.
                FirestoreArray snapshotArray = new FirestoreArray<>(query, MetadataChanges.EXCLUDE, parser);
                // Passing the view lifecycle owner makes the adapter start and stop listening
                // together with the fragment's view.
                FirestoreRecyclerOptions<WordsModel> firestoreRecyclerOptions = new FirestoreRecyclerOptions.Builder<WordsModel>().setSnapshotArray(snapshotArray).setLifecycleOwner(getViewLifecycleOwner()).build();
                adapter = new LessonAdapter(firestoreRecyclerOptions,requireContext(),this);
                recyclerView.setAdapter(adapter);

                return layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }



    /**
     * Types 0 to 3 skip the user check and always set the helper's lessonName. For any other type,
     * the lesson is opened or downloaded, and lessonName set, only when hasUserId(userId) is true;
     * otherwise only the price prompt is shown.
     */
    @Override
    public void onItemClick(int type, WordsModel model) {
        switch (type){
            case 0:
            case 1:
            case 2:
            case 3:
                if(accessChecker.hasLesson(model.getLessonName())){
                    navigateToDetails(type, model);
                }
                else{
                    NetworkChecker networkChecker = new NetworkChecker();
                    if(networkChecker.checkInternetForDownload(requireContext(),requireActivity())){
                        word504Fragment.downloadAndShowZip(model.getLessonName(),requireActivity(),model.getLessonName(),requireContext());
                    }

                }
                word504Fragment.lessonName = model.getLessonName();
               break;
            default:
                    if(accessChecker.hasUserId(userId)){
                        if(accessChecker.hasLesson(model.getLessonName())){
                            navigateToDetails(type, model);
                        }
                        else{
                            NetworkChecker networkChecker = new NetworkChecker();
                            if(networkChecker.checkInternetForDownload(requireContext(),requireActivity())){
                                word504Fragment.downloadAndShowZip(model.getLessonName(),requireActivity(),model.getLessonName(),requireContext());
                            }

                        }
                        word504Fragment.lessonName = model.getLessonName();

                    }
                    else{
                        word504Fragment.onPriceClicked(getView());
                    }
        }

        // Runs for every type, apart from the switch: whenever the lesson has no local copy, the
        // network check runs once more, and here its result is ignored.
        if(!accessChecker.hasLesson(model.getLessonName())){
            NetworkChecker networkChecker = new NetworkChecker();
            networkChecker.checkInternetForDownload(requireContext(),requireActivity());
        }
    }

    // Navigate To Details action
    public final void navigateToDetails(int type, WordsModel model) {
        HashMap<String, Object> arguments = new HashMap<>();
        String lessonName = model.getLessonName();
        if (lessonName == null) {
            throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("lessonName", lessonName);
        arguments.put("position", type);
        Bundle bundle = new Bundle();
        bundle.putString("lessonName", arguments.containsKey("lessonName") ? (String) arguments.get("lessonName") : "null");
        bundle.putInt("position", arguments.containsKey("position") ? (Integer) arguments.get("position") : 0);
        navController.navigate(R.id.action_readingFragment_to_detailsReadingFragment,bundle,null);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        //Initialize NavController
        navController = Navigation.findNavController(view);
    }
}
