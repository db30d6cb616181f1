/*
 * DownloadSuccessListener registers this as the OnCancelListener of each new request it builds, so
 * it runs when PRDownloader cancels that download, for example after CancelDownloadClickListener
 * calls cancel.
 */
package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.downloader.OnCancelListener;

import java.util.Objects;

/**
 * Resets the dialog for a fresh start. The bar goes to 0, progressText shows "Cancel", and
 * fragment.downloadId returns to 0.
 */
public final class DownloadStartListener implements OnCancelListener {
    public final VideoPlayerFragment fragment;
    public final TextView statusText;
    public final ProgressBar progressBar;
    public final TextView progressText;

    @Override
    public final void onCancel() {
        // A null fragment throws NullPointerException here, before any view is changed.
        Objects.requireNonNull(fragment);
        statusText.setText("start");
        progressBar.setProgress(0);
        progressText.setText("Cancel");
        // The next DownloadSuccessListener run then checks the status of id 0 instead of the
        // cancelled request's id.
        fragment.downloadId = 0;
        progressBar.setIndeterminate(false);
    }

    public DownloadStartListener(VideoPlayerFragment fragment, TextView statusText, ProgressBar progressBar, TextView progressText) {
        this.fragment = fragment;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }
}
