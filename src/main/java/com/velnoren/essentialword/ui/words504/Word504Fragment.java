/*
 * Lists lessons from the Firestore collection EssentialWords, newest timestamp first, and opens or
 * downloads a lesson when it is tapped. onItemClick lets positions 0 to 3 through freely and
 * checks hasUserId(userId) for the rest, sending other users to the price screen. A lesson already
 * in the local WordDatabase opens through openListWords. A missing lesson is fetched as a zip from
 * Firebase Storage by downloadAndShowZip after a network check. onResume empties the price table
 * once its stored time is more than 190 days old.
 */
package com.velnoren.essentialword.ui.words504;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.firebase.ui.firestore.FirestoreArray;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.firebase.ui.firestore.SnapshotParser;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.Adapters.LessonAdapter;
import com.velnoren.essentialword.ui.Adapters.WordsModel;

import com.downloader.PRDownloader;
import com.downloader.Status;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import e.i.c.q.q;
import com.google.firebase.firestore.MetadataChanges;
import com.google.firebase.firestore.Query;

import app.ui.misc.ProgressDialog;
import app.ui.binding.LoadingListBinding;
import app.database.WordDatabase;
import app.words.download.CancelDownloadListener;
import app.words.download.DownloadIdleCallback;
import app.words.download.DownloadPausedCallback;
import app.words.download.DownloadProgressCallback;
import app.words.download.DownloadResultHandler;
import app.words.download.DownloadStartCallback;
import app.network.NetworkChecker;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Word504Fragment extends Fragment implements LessonAdapter.OnItemClickListener {

      /**
       * Non-null only between onCreateView and onDestroyView.
       */
      public LoadingListBinding binding;

    /**
     * Holds the id returned by the latest PRDownloader request. The dialog label and the status
     * checks in downloadAndShowZip read it.
     */
    public int downloadId;
   public NavController navController;
    /**
     * Shown when the Firestore query is set up and hidden by the parser as snapshots are
     * converted.
     */
    public ProgressWheel progressWheel;
    /**
     * Created in onCreateView. onItemClick and onResume use it, so neither may run before the view
     * exists.
     */
    public WordDatabase dbHelper;
    /**
     * Set in onCreateView and passed to hasUserId for every tap beyond position 3.
     */
    public String userId;
    /**
     * The first of the positions 0 to 3 that open without the hasUserId check.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * The lesson of the last tap. It is left unchanged when the tap leads to the price screen.
     */
    public String lessonName;
    /**
     * Shown at the start of downloadAndShowZip. The success listener or the failure listener
     * dismisses it, whichever runs.
     */
    public ProgressDialog loadingDialog;




    /**
     * Replaces navController with the controller found from the given view. onItemClick passes the
     * fragment's root view.
     */
    public void onPriceClicked(View view){
            navController=Navigation.findNavController(view);
            navController.navigate(R.id.priceFragment,null,null);
    }

    /**
     * The lesson name selects both the storage object and the saved file name. The word is only
     * handed on to DownloadResultHandler. Fetching the download address runs in the background,
     * and both listeners run on the main thread.
     */
    public void downloadAndShowZip(String lesson,Activity activity,String word,Context context){

       loadingDialog = ProgressDialog.show(context, "Downloading...");

        // For the lesson "L5", the object read is zipfolder/L5.zip.
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
// Create a storage reference from our app
        StorageReference storageRef = firebaseStorage.getReference().child("zipfolder/"+lesson+".zip");

        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        GetDownloadUrlTask downloadTask = new GetDownloadUrlTask(storageRef, taskCompletionSource);
        // The lookup completes taskCompletionSource when it ends. A Task still delivers its result
        // to listeners added after it completes, so registering the listeners after execute does
        // not lose it.
        StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(downloadTask);
        taskCompletionSource.getTask().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                // The success result is the download Uri, used as the URL string for PRDownloader.
                Uri uri = (Uri) result;
                String zipUrl = String.valueOf(uri);
                String zipFileName =lesson+".zip";

                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.my_dialog);
                // the download dialog is not cancelable
                materialAlertDialogBuilder.setCancelable(false);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.download_dialog, null);
                materialAlertDialogBuilder.setView(dialogView);
                AlertDialog downloadDialog =  materialAlertDialogBuilder.show();
                ProgressBar progressBar = dialogView.findViewById(R.id.progressBar_Download);
                TextView progressText = dialogView.findViewById(R.id.textViewProgressMb);
                TextView startLabel = dialogView.findViewById(R.id.textView_start_download);
                ImageButton closeButton = dialogView.findViewById(R.id.download_close_dialog);
                // The label pauses a running download and resumes a paused one.
                startLabel.setOnClickListener(label -> {
                    if (Status.RUNNING == PRDownloader.getStatus(downloadId)) PRDownloader.pause(downloadId);
                    else if (Status.PAUSED == PRDownloader.getStatus(downloadId)) PRDownloader.resume(downloadId);
                });
                // A RUNNING status pauses and a PAUSED status resumes the existing
                // downloadId. Any other status starts a new request whose id replaces downloadId,
                // which is 0 before the first request.
                Status downloadStatus = PRDownloader.getStatus(downloadId);

                if (Status.RUNNING ==downloadStatus){
                    PRDownloader.pause(downloadId);

                }else {
                    // The bar spins in blue until a download callback changes it.
                    progressBar.setIndeterminate(true);
                    progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);


                        if (Status.PAUSED == PRDownloader.getStatus(downloadId)){
                            PRDownloader.resume(downloadId);

                        }else{
                            String downloadDir = common.util.Utils.getDownloadDirPath(context);

                            // The file is saved as "<lesson>.zip" in the directory returned by
                            // Utils.getDownloadDirPath.
                            com.downloader.request.DownloadRequestBuilder requestBuilder = new com.downloader.request.DownloadRequestBuilder(zipUrl, downloadDir, zipFileName);
                            // Each request gets its own start, pause, cancel and progress
                            // callbacks, all tied to this dialog's bar and labels.
                            com.downloader.request.DownloadRequest request = requestBuilder.build();
                            request.setOnStartOrResumeListener(new DownloadIdleCallback(progressBar,startLabel));
                            request.setOnPauseListener(new DownloadPausedCallback(startLabel));
                            request.setOnCancelListener(new DownloadStartCallback(Word504Fragment.this,startLabel,progressBar,progressText));
                            request.setOnProgressListener(new DownloadProgressCallback(progressBar,startLabel,progressText));
                            // start returns the new id. Storing it lets the label listener and
                            // later taps pause or resume this request.
                            downloadId = request.start(new DownloadResultHandler(Word504Fragment.this,startLabel,context,word,downloadDialog,progressText,progressBar));

                     // The close button gets its listener only when a new request is started.
                     closeButton.setOnClickListener(new CancelDownloadListener(Word504Fragment.this,downloadDialog));

                            downloadDialog.show();

                        }
                }

                // Runs after whichever branch was taken, so the loading dialog closes once the
                // dialog step is done.
                loadingDialog.dismiss();
            }
        });
        // A failed fetch of the address (no network, no such file) ends the wait and tells the user.
        taskCompletionSource.getTask().addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // The loading dialog is dismissed here too, so it never stays open after a failed
                // lookup.
                loadingDialog.dismiss();
                Toast.makeText(context, "Check internet connection", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Extracts every entry of zipFile under targetDirectory and creates folders as needed. It
     * stops with an IOException at the first entry that would land outside targetDirectory or
     * whose folder cannot be made. Entries extracted before that point remain on disk.
     */
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(new FileInputStream(zipFile)))) {
            ZipEntry entry;
            int count;
            byte[] buffer = new byte[8192];
            String targetPath = targetDirectory.getCanonicalPath();
            // The trailing separator keeps a sibling such as /data/lessonsX from passing as inside
            // /data/lessons.
            String targetPrefix = targetPath.endsWith(File.separator) ? targetPath : targetPath + File.separator;

            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, entry.getName());
                String filePath = file.getCanonicalPath();
                // With the target /data/lessons, the entry "../x.txt" resolves to /data/x.txt.
                // That path neither equals the target nor starts with "/data/lessons/", so
                // extraction stops.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPrefix)) {
                    throw new IOException("Entry is outside of the target directory: " + entry.getName());
                }
                // A directory entry needs itself to exist, and a file entry needs its parent to
                // exist.
                File dir = entry.isDirectory() ? file : file.getParentFile();


                // mkdirs returns false if it cannot create the folder. The isDirectory check first
                // lets folders that already exist pass.
                if (!dir.isDirectory() && !dir.mkdirs()) {


                    throw new FileNotFoundException("Failed to ensure directory: " + dir.getAbsolutePath());


                }


                if (entry.isDirectory()) {
                    continue;
                }
                // An existing file with the same name is overwritten. read returns -1 at the end
                // of the current entry, not at the end of the archive.
                try (FileOutputStream fout = new FileOutputStream(file)) {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                }

            }


        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_word504, container, false);
        // Bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.progress_wheel_list;
        // Same lookup chain as the home screen: missingId moves ahead of each lookup, so the
        // exception names the first view that was not found.
        ProgressWheel wheel = root.findViewById(R.id.progress_wheel_list);
        if (wheel != null) {
            missingId = R.id.words_504List;
            RecyclerView recyclerView = root.findViewById(R.id.words_504List);
            if (recyclerView != null) {
                // The root of fragment_word504 must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                binding = new LoadingListBinding(rootLayout, wheel, recyclerView);
               progressWheel = wheel;

                FirebaseFirestore firestore =FirebaseFirestore.getInstance();

                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getContext(),R.anim.layout_animation_fall_down);
                recyclerView.setLayoutAnimation(controller);
                Context context = requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
                // Tells the list that its own size does not change when the adapter's contents
                // change.
                recyclerView.setHasFixedSize(true);
                FragmentActivity activity = requireActivity();
                dbHelper = new WordDatabase(activity);
                FirebaseAuth mAuth =FirebaseAuth.getInstance();
                q currentUser = mAuth.f;
                // If this value is null, requireNonNull throws NullPointerException and no view is
                // created.
                Objects.requireNonNull(currentUser);
                 userId = currentUser.g();
               progressWheel.setVisibility(ProgressWheel.VISIBLE);
                // Newest first, because timestamp is sorted descending.
                Query query =firestore.collection("EssentialWords").orderBy("timestamp", Query.Direction.DESCENDING);
                SnapshotParser parser = new SnapshotParser() {
                    @Override
                    public Object parseSnapshot(DocumentSnapshot snapshot) {
                        // A document that converts to null throws NullPointerException. Hiding the
                        // wheel on each parse means the wheel disappears once the first document
                        // arrives.
                        WordsModel words = snapshot.toObject(WordsModel.class);
                        progressWheel.setVisibility(ProgressWheel.GONE);
                         Objects.requireNonNull(words);
                         return words;
                    }
                };
                // EXCLUDE means that changes touching only snapshot metadata, such as pending
                // writes, do not trigger list updates.
                FirestoreArray snapshotArray = new FirestoreArray<>(query, MetadataChanges.EXCLUDE, parser);
                // With the view's lifecycle as owner, the adapter starts and stops listening to
                // Firestore together with the view.
                FirestoreRecyclerOptions<WordsModel> options =new FirestoreRecyclerOptions.Builder<WordsModel>().setSnapshotArray(snapshotArray).setLifecycleOwner(getViewLifecycleOwner()).build();
                // Passing this makes onItemClick receive the taps from the list.
                recyclerView.setAdapter(new LessonAdapter(options, requireContext(), this));




                return rootLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onItemClick(int position, WordsModel words) {
               // Positions 0 to 3 skip the hasUserId check.
               if (position == DEFAULT_INDEX || position == 1|| position == 2|| position == 3  ) {
                            // A lesson already stored in the database opens at once, with no
                            // download.
                            if (dbHelper.hasLesson(words.getLessonName())  ){
                                openListWords(position, words);
                            }else {
                                            // If the check returns false, nothing more happens for
                                            // this tap.
                                            boolean network = (new NetworkChecker()).checkInternetForDownload(requireContext(),requireActivity());
                                                if (network){
                                                    downloadAndShowZip(words.getLessonName(),requireActivity(),words.getLessonName(),requireContext());
                                                }
                                }
                }else {
                            // Positions from 4 on open or download only when userId is found in
                            // the database.
                            if(dbHelper.hasUserId(userId)){
                                    if(dbHelper.hasLesson(words.getLessonName()) ){
                                            openListWords(position, words);

                                    }else {
                                        boolean network = (new NetworkChecker()).checkInternetForDownload(requireContext(),requireActivity());
                                        if (network){
                                            downloadAndShowZip(words.getLessonName(),requireActivity(),words.getLessonName(),requireContext());
                                        }


                            }
                        }else {
                          // Returns early, so lessonName is not updated for a tap that goes to the
                          // price screen.
                          onPriceClicked(getView());
                          return;

                    }
                }
              lessonName = words.getLessonName();
    }




    /**
     * Navigates to the word list for the lesson, passing lessonName and position in a Bundle. It
     * relies on navController having been set in onViewCreated.
     */
    public final void openListWords( int position,WordsModel words) {
        HashMap<String, Object> arguments = new HashMap<>();
        String lessonName = words.getLessonName();
        // A null lesson name stops navigation with an IllegalArgumentException.
        if (lessonName == null) {
            throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
        }
        arguments.put("lessonName", lessonName);
        arguments.put("position", position);
        Bundle bundle = new Bundle();
        // Both keys were just put, so the bundle receives the real lesson name and position.
        bundle.putString("lessonName", arguments.containsKey("lessonName") ? (String) arguments.get("lessonName") : "null");
        bundle.putInt("position", arguments.containsKey("position") ? (Integer) arguments.get("position") : 0);
        navController.navigate(R.id.action_nav_word504_to_listWordsFragment, bundle, null);
    }



    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen and checks only the first row of the price table.
        SQLiteDatabase db =dbHelper.getWritableDatabase();
        String query = "SELECT * FROM price";
        Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToNext()){
                try {

                    // Column 2 must hold text in the form yyyy-MM-dd HH:mm:ss. It is read in the
                    // device's default time zone.
                    String timeStringFromDb = cursor.getString(2);

                    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date dataOb = inputFormat.parse(timeStringFromDb);

                    Objects.requireNonNull(dataOb);

                    long then_in_millis = dataOb.getTime();
                    WordDatabase dbHelper = this.dbHelper;
                    Date now = new Date();
                    // toDays truncates toward zero. A row 190 days and 23 hours old counts as 190
                    // and is kept, while one 191 days old is deleted.
                    long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - then_in_millis);
                     if (days >190  ){
                         SQLiteDatabase db_delete = dbHelper.getWritableDatabase();
                         // The delete has no WHERE clause, so it removes every row in the table,
                         // not just the one checked.
                         db_delete.execSQL("DELETE FROM price");
                         db_delete.close();
                     }



                }catch (ParseException e1) {
                    // Text that does not match the pattern is logged, and the table is left
                    // unchanged.
                    Log.e("ControlsProviderService", "Parsing ISO8601 datetime failed", e1);
                }
            }
            cursor.close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // openListWords needs this controller. It also serves taps that never go through
        // onPriceClicked.
        navController=Navigation.findNavController(view);
    }


}
