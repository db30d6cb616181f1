package app.ui.videoplayer.listeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Receives the Uri result and branches on PRDownloader.getStatus(fragment.downloadId). RUNNING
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
        Uri uri = (Uri) result;
        String videoUrl = String.valueOf(uri);
        // The saved file name is videoName plus ".mp4". For example, "intro" becomes "intro.mp4".
        String fileName = this.fragment.videoName + ".mp4";
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), R.style.my_dialog);
        builder.setCancelable(false);
        View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.download_dialog, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.show();
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar_Download);
        TextView progressText = dialogView.findViewById(R.id.textViewProgressMb);
        TextView statusLabel = dialogView.findViewById(R.id.textView_start_download);
        ImageButton closeButton = dialogView.findViewById(R.id.download_close_dialog);
        // The builder has shown the dialog. Only the final else branch starts a new download; the
        // RUNNING and PAUSED branches reuse whatever downloadId already refers to.
        if (Status.RUNNING == PRDownloader.getStatus(fragment.downloadId)) {
            PRDownloader.pause(fragment.downloadId);
        } else {
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (Status.PAUSED == PRDownloader.getStatus(fragment.downloadId)) {
                PRDownloader.resume(fragment.downloadId);
            } else {
                // getDir creates this app-private directory if it does not exist yet.
                String downloadDirectory = fragment.requireContext().getDir("EssentialWords",
                        Context.MODE_PRIVATE).getAbsolutePath();
                com.downloader.request.DownloadRequestBuilder requestBuilder = new com.downloader.request.DownloadRequestBuilder(videoUrl, downloadDirectory, fileName);
                com.downloader.request.DownloadRequest request = requestBuilder.build();
                // All four listeners and the callback share the same dialog views, so each one can
                // overwrite what another showed.
                request.setOnStartOrResumeListener(new DownloadResetListener(progressBar, statusLabel));
                request.setOnPauseListener(new DownloadResumeListener(statusLabel));
                request.setOnCancelListener(new DownloadStartListener(fragment, statusLabel, progressBar, progressText));
                request.setOnProgressListener(new DownloadProgressListener(progressBar, statusLabel, progressText));
                DownloadCallback downloadCallback = new DownloadCallback(fragment, statusLabel, dialog, progressText, progressBar);
                // The returned value is what getStatus, pause, resume and cancel receive later.
                // DownloadStartListener and the error path reset it to 0.
                fragment.downloadId = request.start(downloadCallback);
                closeButton.setOnClickListener(new CancelDownloadClickListener(fragment, dialog));
                dialog.show();
            }
        }
        // fragment.downloadDialog is dismissed on every branch.
        this.fragment.downloadDialog.dismiss();
    }
}
