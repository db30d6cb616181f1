/*
 * Close-button handler for the download dialog. DownloadSuccessListener attaches it only when it
 * starts a new download.
 */
package app.ui.videoplayer.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.downloader.PRDownloader;

/**
 * Passes the value stored in fragment.downloadId to PRDownloader.cancel, then dismisses the
 * download dialog.
 */
public final class CancelDownloadClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        // fragment.downloadId is read at click time, not at construction, so this cancels
        // whichever request the fragment holds at that moment.
        PRDownloader.cancel(fragment.downloadId);
        dialog.dismiss();
    }

    public CancelDownloadClickListener(VideoPlayerFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
