/*
 * Resets the download dialog when PRDownloader reports a cancel. One label reads "start" and
 * another "Cancel", and the progress bar returns to 0 and becomes determinate. The fragment's
 * downloadId goes back to 0 so that no running download is recorded.
 */
package app.words.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import java.util.Objects;

public final class DownloadStartCallback
  implements com.downloader.OnCancelListener
{
  public final Word504Fragment fragment;
  public final TextView startLabel;
  public final ProgressBar progressBar;
  public final TextView cancelLabel;
  
  @Override
  public final void onCancel()
  {
    Objects.requireNonNull(fragment);
    startLabel.setText("start");
    progressBar.setProgress(0);
    cancelLabel.setText("Cancel");
    fragment.downloadId = 0;
    progressBar.setIndeterminate(false);
  }

  public DownloadStartCallback(Word504Fragment fragment, TextView startLabel, ProgressBar progressBar, TextView cancelLabel) {
    this.fragment = fragment;
    this.startLabel = startLabel;
    this.progressBar = progressBar;
    this.cancelLabel = cancelLabel;
  }
}
