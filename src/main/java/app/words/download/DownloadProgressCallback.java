/*
 * Updates the download dialog on each PRDownloader progress report. The bar gets the percentage
 * done, a label reads "Pause", and a text view shows the byte counts as formatted by
 * Utils.getProgressText.
 */
package app.words.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import com.downloader.Progress;

public final class DownloadProgressCallback
  implements com.downloader.OnProgressListener
{
  public final ProgressBar progressBar;
  public final TextView pauseLabel;
  public final TextView progressText;
  
  @Override
  public final void onProgress(Progress progress)
  {
    // Percentage of progress.currentBytes over progress.totalBytes; e.g. 250 and 1000 give 25.
    // Multiplying by 100 in long before dividing keeps integer division from truncating to 0.
    progressBar.setProgress((int)(progress.currentBytes * 100L / progress.totalBytes));
    pauseLabel.setText("Pause");
    progressText.setText(common.util.Utils.getProgressText(progress.currentBytes, progress.totalBytes));
    // Making the bar determinate after the value is set lets it show the percentage just computed.
    progressBar.setIndeterminate(false);
  }

  public DownloadProgressCallback(ProgressBar progressBar, TextView pauseLabel, TextView progressText) {
    this.progressBar = progressBar;
    this.pauseLabel = pauseLabel;
    this.progressText = progressText;
  }
}
