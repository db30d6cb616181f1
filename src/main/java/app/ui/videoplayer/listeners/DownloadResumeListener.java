/*
 * Pause handler that sets the status label to "resume" while the download is paused.
 * DownloadResetListener blanks it again on resume.
 */
package app.ui.videoplayer.listeners;

import android.widget.TextView;

import com.downloader.OnPauseListener;

public final class DownloadResumeListener implements OnPauseListener {
    public final TextView statusText;

    @Override
    public final void onPause() {
        statusText.setText("resume");
    }

    public DownloadResumeListener(TextView statusText) {
        this.statusText = statusText;
    }
}
