/*
 * When PRDownloader reports a pause, the label changes to "resume". The progress callback writes
 * "Pause" to its own label on the next report.
 */
package app.words.download;

import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

public final class DownloadPausedCallback
  implements com.downloader.OnPauseListener
{
  public final TextView resumeLabel;
  
  @Override
  public final void onPause()
  {
    resumeLabel.setText("resume");
  }

  public DownloadPausedCallback(TextView resumeLabel) {
    this.resumeLabel = resumeLabel;
  }
}
