/*
 * Runs when a PRDownloader request starts or resumes. The progress bar switches from indeterminate
 * to determinate, and the status text is enabled and cleared so later callbacks can fill it.
 */
package app.words.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

public final class DownloadIdleCallback
  implements com.downloader.OnStartOrResumeListener
{
  public final ProgressBar progressBar;
  public final TextView statusText;

  @Override
  public final void onStartOrResume()
  {
    progressBar.setIndeterminate(false);
    statusText.setEnabled(true);
    statusText.setText("");
  }

  public DownloadIdleCallback(ProgressBar progressBar, TextView statusText) {
    this.progressBar = progressBar;
    this.statusText = statusText;
  }
}
