/*
 * Start-or-resume handler. It switches the bar from indeterminate to determinate, re-enables the
 * status label and blanks its text until a progress event sets it again.
 */
package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.OnStartOrResumeListener;

public final class DownloadResetListener implements OnStartOrResumeListener {
    public final ProgressBar progressBar;
    public final TextView statusText;

    @Override
    public final void onStartOrResume() {
        progressBar.setIndeterminate(false);
        statusText.setEnabled(true);
        statusText.setText("");
    }

    public DownloadResetListener(ProgressBar progressBar, TextView statusText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
