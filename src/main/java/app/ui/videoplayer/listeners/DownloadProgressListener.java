package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;

import e.e.e_2;
import e.e.g_2;

public final class DownloadProgressListener implements e_2 {
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView progressText;

    @Override
    public final void a(g_2 progress) {
        // Multiplies before dividing so integer division keeps the percentage. For example, 512
        // and 2048 give 25. A zero divisor throws ArithmeticException.
        progressBar.setProgress((int) (progress.o * 100L / progress.p));
        statusText.setText("Pause");
        progressText.setText(common.util.Utils.getProgressText(progress.o, progress.p));
        progressBar.setIndeterminate(false);
    }

    public DownloadProgressListener(ProgressBar progressBar, TextView statusText, TextView progressText) {
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.progressText = progressText;
    }
}
