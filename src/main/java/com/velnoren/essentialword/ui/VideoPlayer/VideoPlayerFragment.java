package com.velnoren.essentialword.ui.VideoPlayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.JzvdStd;

import com.velnoren.essentialword.R;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.misc.ProgressDialog;
import app.network.NetworkChecker;
import app.ui.videoplayer.listeners.DownloadFailureListener;
import app.ui.videoplayer.listeners.DownloadSuccessListener;
import app.ui.videoplayer.listeners.VideoDescriptionToggleListener;
import app.ui.videoplayer.listeners.VideoPlayerFragmentArgs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.GetDownloadUrlTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTaskScheduler;
import common.util.Utils;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.read.biff.BiffException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Plays a lesson video from internal storage, offers a download while the file is not stored, and
 * shows the video's description from the lesson sheet.
 */
public class VideoPlayerFragment extends Fragment {

    public JzvdStd videoPlayer;
    public ProgressDialog downloadDialog;
    public TextView descriptionText;
    public String videoName;
    public ImageView toggleArrow;
    public final ArrayList<String> subtitleLines = new ArrayList<>();
    public static final int initialIndex = 0;
    public boolean descriptionShown =false;
    public int downloadId;

    public VideoPlayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // videoName builds both the local path (<dir>/<videoName>.mp4) and the remote path
        // (zipfolder/<videoName>.mp4), so the two names must match.
        videoName = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getVideoName();
        videoPlayer = view.findViewById(R.id.jz_video);
        descriptionText = view.findViewById(R.id.videoDesc);
        LinearLayout subtitleLayout=view.findViewById(R.id.layoutSubtitle);
        toggleArrow=view.findViewById(R.id.imageicon);
        //Block screenshots
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        String lessonName = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getLessonName();
        int rowIndex = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getPosition();
        // Video file in the internal storage
        File videoFile = new File(Utils.getDownloadDirPath(requireContext()) + videoName + ".mp4");
        // createVideoThumbnail may return null, for example when the file has not been downloaded
        // yet.
        Bitmap bitmap =
                ThumbnailUtils.createVideoThumbnail(
                        String.valueOf(videoFile), MediaStore.Images.Thumbnails.MINI_KIND);

        // Show the thumbnail on the player
        videoPlayer.thumbImageView.setImageBitmap(bitmap);

        // Set up the player with the local video file
        videoPlayer.setUp(new JZDataSource(String.valueOf(videoFile), videoName), 0, JZMediaSystem.class);

        // Set up the download button
        CircleImageView downloadButton = view.findViewById(R.id.btn_downloadVideo);

        // Check if the file already exists in the internal storage
        String internalPath = new File(Utils.getDownloadDirPath(requireContext()) + videoName + ".mp4").getPath();
        File internalFile = new File(internalPath);
        // Only visibility is decided here; the click listener below is still attached, but a
        // hidden button gets no clicks.
        if (internalFile.exists()) {
            downloadButton.setVisibility(View.GONE); // Hide the download button if the file already exists
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkChecker networkChecker=new NetworkChecker();
                boolean isConnected= networkChecker.checkInternetForDownload(requireContext(),requireActivity());
                // When not connected, the click does nothing further.
                if (isConnected)
                {
                    // Show the dialog while the download is in progress
                     downloadDialog = ProgressDialog.show(requireContext(), "Downloading...");

                    // Create a reference to the file in Firebase Storage
                    StorageReference storageRef = FirebaseStorage.getInstance().getReference().child("zipfolder/" + videoName + ".mp4");

                    // Run the storage task for the file
                    TaskCompletionSource source = new TaskCompletionSource();
                    GetDownloadUrlTask storageTask = new GetDownloadUrlTask(storageRef, source);
                    StorageTaskScheduler.COMMAND_POOL_EXECUTOR.execute(storageTask);

                    // Set up event handlers for when the task completes or fails
                    Task task = source.getTask();
                    Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                    // Both listeners receive this fragment and run on the executor from TaskExecutors.MAIN_THREAD.
                    task.addOnSuccessListener(mainExecutor, new DownloadSuccessListener(VideoPlayerFragment.this));
                    task.addOnFailureListener(mainExecutor, new DownloadFailureListener(VideoPlayerFragment.this));

                }


            }
        });

        // Layout is <UnzipWords dir>/unzip/<lessonName>/<lessonName>.xls, e.g. lessonName "L1" gives
        // .../unzip/L1/L1.xls; WritingDetailsFragment builds the same layout.
        String unzipDirPath = requireContext().getDir("UnzipWords", Context.MODE_PRIVATE).getAbsolutePath() + "/unzip" + File.separator + lessonName + File.separator;
        String excelFilePath = unzipDirPath + lessonName + ".xls";
        File excelFile = new File(excelFilePath);

        // Workbook settings flag; the settings object is not passed on
        new WorkbookSettings().setGCDisabled(true);


        // Without the sheet the description text keeps its layout default and no error is shown.
        if (excelFile.exists()) {
            try {
                Workbook workbook = Workbook.getWorkbook(excelFile);
                Sheet sheet = workbook.getSheet(0);

                // Cells of the row for this video
                Cell[] cells = sheet.getRow(rowIndex);

                subtitleLines.add(cells[12].getContents());

                descriptionText.setText(subtitleLines.get(initialIndex));

            } catch (IOException | BiffException e) {
                e.printStackTrace();
            }
        }
        // Set OnClickListener to the LinearLayout to handle visibility
        subtitleLayout.setOnClickListener(new VideoDescriptionToggleListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
