package app.words.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import java.util.Objects;

/**
 * Puts the download row back to its initial labels, zero progress and a determinate bar.
 */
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
    Word504Fragment wordFragment = fragment;
    TextView startView = startLabel;
    ProgressBar bar = progressBar;
    TextView cancelView = cancelLabel;
    Objects.requireNonNull(wordFragment);
    startView.setText("start");
    bar.setProgress(0);
    cancelView.setText("Cancel");
    // Zero clears the stored id. The error path in DownloadResultHandler resets it the same way,
    // and the cancel listener reads it.
    wordFragment.downloadId = 0;
    bar.setIndeterminate(false);
  }

  public DownloadStartCallback(Word504Fragment fragment, TextView startLabel, ProgressBar progressBar, TextView cancelLabel) {
    this.fragment = fragment;
    this.startLabel = startLabel;
    this.progressBar = progressBar;
    this.cancelLabel = cancelLabel;
  }
}
