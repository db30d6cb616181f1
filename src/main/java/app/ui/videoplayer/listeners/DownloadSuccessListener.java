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

import d.a.x;
import e.i.a.b.k.f_2;
import e.i.a.c.o.b_2;

/**
 * Receives the Uri result and branches on x.g(fragment.playbackIndex). A result of 2 calls x.p and
 * 3 calls x.r. Any other value builds a new request, attaches the listeners, and shows a progress
 * dialog.
 */
public class DownloadSuccessListener implements f_2 {
    public final VideoPlayerFragment fragment;

    public DownloadSuccessListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(Object result) {
        Uri url = (Uri) result;
        VideoPlayerFragment fragment = this.fragment;
        String uriString = String.valueOf(url);
        // The saved file name is videoName plus ".mp4". For example, "intro" becomes "intro.mp4".
        String stringBuilder = this.fragment.videoName + ".mp4";
        b_2 builder = new b_2(fragment.requireContext(), R.style.my_dialog);
        builder.a_4.m = false;
        View dialogView = fragment.requireActivity().getLayoutInflater().inflate(R.layout.download_dialog, null);
        builder.e(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.d();
        ProgressBar progressBar = dialogView.findViewById(R.id.progressBar_Download);
        TextView textViewProgressMb = dialogView.findViewById(R.id.textViewProgressMb);
        TextView textViewProgressLabel = dialogView.findViewById(R.id.textView_start_download);
        ImageButton downloadCloseDialog = dialogView.findViewById(R.id.download_close_dialog);
        // Only the final else branch shows the new dialog. The 2 and 3 branches reuse whatever
        // playbackIndex already refers to.
        if (2 == x.g(fragment.playbackIndex)) {
            x.p(fragment.playbackIndex);
        } else {
            progressBar.setIndeterminate(true);
            progressBar.getIndeterminateDrawable().setColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN);
            if (3 == x.g(fragment.playbackIndex)) {
                x.r(fragment.playbackIndex);
            } else {
                // getDir creates this app-private directory if it does not exist yet.
                String downloadDirectory = fragment.requireContext().getDir("EssentialWords",
                        Context.MODE_PRIVATE).getAbsolutePath();
                e.e.m.e_2 request = new e.e.m.e_2(uriString, downloadDirectory, stringBuilder);
                e.e.m.a downloadTask = new e.e.m.a(request);
                // All four listeners and the callback share the same dialog views, so each one can
                // overwrite what another showed.
                downloadTask.n = new DownloadResetListener(progressBar, textViewProgressLabel);
                downloadTask.o = new DownloadResumeListener(textViewProgressLabel);
                downloadTask.p = new DownloadStartListener(fragment, textViewProgressLabel, progressBar, textViewProgressMb);
                downloadTask.l = new DownloadProgressListener(progressBar, textViewProgressLabel, textViewProgressMb);
                DownloadCallback downloadCallback = new DownloadCallback(fragment, textViewProgressLabel, dialog, textViewProgressMb, progressBar);
                // The returned value is what x.g, x.p, x.r and x.a receive later.
                // DownloadStartListener and the error path reset it to 0.
                fragment.playbackIndex = downloadTask.d(downloadCallback);
                downloadCloseDialog.setOnClickListener(new CancelDownloadClickListener(fragment, dialog));
                dialog.show();
            }
        }
        // fragment.downloadDialog is dismissed on every branch.
        this.fragment.downloadDialog.dismiss();
    }
}
