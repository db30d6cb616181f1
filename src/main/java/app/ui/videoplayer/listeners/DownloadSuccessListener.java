package app.ui.videoplayer.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.gms.tasks.OnSuccessListener;
import e.i.a.c.o.b_2;

/**
 * Receives the Uri result and branches on PRDownloader.getStatus(fragment.playbackIndex). RUNNING
 * pauses and PAUSED resumes. Any other value builds a new request, attaches the listeners, and shows a progress
 * dialog.
 */
public class DownloadSuccessListener implements OnSuccessListener {
    public final VideoPlayerFragment fragment;

    public DownloadSuccessListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        Uri url = (Uri) result;
        VideoPlayerFragment fragment = this.fragment;
        String uriString = String.valueOf(url);
        // The saved file name is videoName plus ".mp4". For example, "intro" becomes "intro.mp4".
        String stringBuilder = this.fragment.videoName + ".mp4";
        b_2 builder = new b_2(fragment.x0(), R.style.my_dialog);
        builder.a_4.m = false;
        View dialogView = fragment.v0().getLayoutInflater().inflate(R.layout.download_dialog, null);
        builder.e(dialogView);
        c.b.c.e_2 dialog = builder.d();
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar_Download);
        TextView textViewProgressMb = dialogView.findViewById(R.id.textViewProgressMb);
        TextView textViewProgressLabel = dialogView.findViewById(R.id.textView_start_download);
        ImageButton downloadCloseDialog = dialogView.findViewById(R.id.download_close_dialog);
        // Only the final else branch shows the new dialog. The RUNNING and PAUSED branches reuse whatever
        // playbackIndex already refers to.
        if (Status.RUNNING == PRDownloader.getStatus(fragment.playbackIndex)) {
            PRDownloader.pause(fragment.playbackIndex);
        } else {
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (Status.PAUSED == PRDownloader.getStatus(fragment.playbackIndex)) {
                PRDownloader.resume(fragment.playbackIndex);
            } else {
                // getDir creates this app-private directory if it does not exist yet.
                String downloadDirectory = fragment.x0().getDir("EssentialWords",
                        Context.MODE_PRIVATE).getAbsolutePath();
                com.downloader.request.DownloadRequestBuilder request = new com.downloader.request.DownloadRequestBuilder(uriString, downloadDirectory, stringBuilder);
                com.downloader.request.DownloadRequest downloadTask = request.build();
                // All four listeners and the callback share the same dialog views, so each one can
                // overwrite what another showed.
                downloadTask.setOnStartOrResumeListener(new DownloadResetListener(progressBar, textViewProgressLabel));
                downloadTask.setOnPauseListener(new DownloadResumeListener(textViewProgressLabel));
                downloadTask.setOnCancelListener(new DownloadStartListener(fragment, textViewProgressLabel, progressBar, textViewProgressMb));
                downloadTask.setOnProgressListener(new DownloadProgressListener(progressBar, textViewProgressLabel, textViewProgressMb));
                DownloadCallback downloadCallback = new DownloadCallback(fragment, textViewProgressLabel, dialog, textViewProgressMb, progressBar);
                // The returned value is what getStatus, pause, resume and cancel receive later.
                // DownloadStartListener and the error path reset it to 0.
                fragment.playbackIndex = downloadTask.start(downloadCallback);
                downloadCloseDialog.setOnClickListener(new CancelDownloadClickListener(fragment, dialog));
                dialog.show();
            }
        }
        // fragment.downloadDialog is dismissed on every branch.
        this.fragment.downloadDialog.dismiss();
    }
}
