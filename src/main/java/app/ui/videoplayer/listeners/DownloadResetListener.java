package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import e.e.f_2;

/**
 * Ends indeterminate mode on the bar, re-enables the status label and clears its text.
 */
public final class DownloadResetListener implements f_2 {
    public final ProgressBar progressBar;
    public final TextView statusText;

    @Override
    public final void a() {
        progressBar.setIndeterminate(false);
        statusText.setEnabled(true);
        statusText.setText("");
    }

    public DownloadResetListener(ProgressBar progressBar, TextView statusText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
    }
}
