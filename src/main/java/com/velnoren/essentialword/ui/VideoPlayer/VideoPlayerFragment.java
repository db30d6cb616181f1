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

import d.a.s;
import d.a.w;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.misc.ProgressDialog;
import app.network.NetworkChecker;
import app.ui.videoplayer.listeners.DownloadFailureListener;
import app.ui.videoplayer.listeners.DownloadSuccessListener;
import app.ui.videoplayer.listeners.VideoDescriptionToggleListener;
import app.ui.videoplayer.listeners.VideoPlayerFragmentArgs;

import e.i.a.b.k.a0;
import e.i.a.b.k.i_2;
import e.i.c.b0.b_2;
import e.i.c.b0.d_2;
import e.i.c.b0.f_2;
import e.i.c.b0.g_2;
import common.util.Utils;

import h.n.a.p1;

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
    public int playbackIndex;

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
        LinearLayout linearLayout=view.findViewById(R.id.layoutSubtitle);
        toggleArrow=view.findViewById(R.id.imageicon);
        //Block screenshots
        requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        String lessonId = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getLessonName();
        int documentIndex = VideoPlayerFragmentArgs.fromBundle(requireArguments()).getPosition();
        // Video file in the internal storage
        File videoFile = new File(Utils.getDownloadDirPath(requireContext()) + videoName + ".mp4");
        // createVideoThumbnail may return null, for example when the file has not been downloaded
        // yet.
        Bitmap bitmap =
                ThumbnailUtils.createVideoThumbnail(
                        String.valueOf(videoFile), MediaStore.Images.Thumbnails.MINI_KIND);

        // Show the thumbnail on the player
        videoPlayer.w0.setImageBitmap(bitmap);

        // Set up the player with the local video file
        videoPlayer.x(new s(String.valueOf(videoFile), videoName), 0, JZMediaSystem.class);

        // Set up the download button
        CircleImageView cardView = view.findViewById(R.id.btn_downloadVideo);

        // Check if the file already exists in the internal storage
        String internalPath = new File(Utils.getDownloadDirPath(requireContext()) + videoName + ".mp4").getPath();
        File internalFile = new File(internalPath);
        // Only visibility is decided here; the click listener below is still attached, but a
        // hidden button gets no clicks.
        if (internalFile.exists()) {
            cardView.setVisibility(View.GONE); // Hide the download button if the file already exists
        }

        cardView.setOnClickListener(new View.OnClickListener() {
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
                    f_2 storageRef = b_2.a().c().f("zipfolder/" + videoName + ".mp4");

                    // Run the storage task for the file
                    i_2 source = new i_2();
                    d_2 storageTask = new d_2(storageRef, source);
                    g_2.c.execute(storageTask);

                    // Set up event handlers for when the task completes or fails
                    a0 task = source.a_4;
                    Executor mainExecutor = e.i.a.b.k.j_2.a;
                    // Both listeners receive this fragment and run on the executor from j_2.a.
                    task.f(mainExecutor, new DownloadSuccessListener(VideoPlayerFragment.this));
                    task.d(mainExecutor, new DownloadFailureListener(VideoPlayerFragment.this));

                }


            }
        });

        // Layout is <UnzipWords dir>/unzip/<lessonId>/<lessonId>.xls, e.g. lessonId "L1" gives
        // .../unzip/L1/L1.xls; WritingDetailsFragment builds the same layout.
        String unzipDirPath = requireContext().getDir("UnzipWords", Context.MODE_PRIVATE).getAbsolutePath() + "/unzip" + File.separator + lessonId + File.separator;
        String excelFilePath = unzipDirPath + lessonId + ".xls";
        File excelFile = new File(excelFilePath);

        // Workbook settings flag; the settings object is not passed on
        new h.j_2().c = true;


        // Without the sheet the description text keeps its layout default and no error is shown.
        if (excelFile.exists()) {
            try {
                h.i_2 w = h.i_2.b(excelFile);
                h.g_2 sheet = w.a(0);

                // Cells of the row for this video
                h.a[] cell = ((p1) sheet).a(documentIndex);

                subtitleLines.add(cell[12].a());

                descriptionText.setText(subtitleLines.get(initialIndex));

            } catch (IOException | h.n.a.c_2 e) {
                e.printStackTrace();
            }
        }
        // Set OnClickListener to the LinearLayout to handle visibility
        linearLayout.setOnClickListener(new VideoDescriptionToggleListener(this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        w.a();
    }

    @Override
    public void onPause() {
        super.onPause();
        w.r();
    }
}
