package app.ui.videoplayer.listeners;

import android.widget.TextView;

import e.e.d_2;

/**
 * Sets the status label to "resume" when invoked.
 */
public final class DownloadResumeListener implements d_2 {
    public final TextView statusText;

    @Override
    public final void a() {
        statusText.setText("resume");
    }

    public DownloadResumeListener(TextView statusText) {
        this.statusText = statusText;
    }
}
