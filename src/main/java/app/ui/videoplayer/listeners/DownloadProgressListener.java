/*
 * Updates the download dialog on each PRDownloader progress event. It sets the bar to a
 * percentage, sets the byte text from Utils.getProgressText, and sets the status label to "Pause".
 */
package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

public final class DownloadProgressListener implements OnProgressListener {
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView progressText;

    @Override
    public final void onProgress(Progress progress) {
        // Example: 2500000 of 10000000 bytes gives 2500000 * 100 / 10000000 = 25. Multiplying
        // first keeps integer division from truncating to 0, and a totalBytes of 0 throws
        // ArithmeticException.
        progressBar.setProgress((int) (progress.currentBytes * 100L / progress.totalBytes));
        statusText.setText("Pause");
        progressText.setText(common.util.Utils.getProgressText(progress.currentBytes, progress.totalBytes));
        progressBar.setIndeterminate(false);
    }

    public DownloadProgressListener(ProgressBar progressBar, TextView statusText, TextView progressText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.progressText = progressText;
    }
}
