package app.words.download;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.velnoren.essentialword.ui.words504.Word504Fragment;

import e.e.g_2;

public final class DownloadProgressCallback
  implements e.e.e_2
{
  public final ProgressBar progressBar;
  public final TextView pauseLabel;
  public final TextView progressText;
  
  @Override
  public final void a(g_2 progress)
  {
    ProgressBar bar = progressBar;
    TextView pauseView = pauseLabel;
    TextView progressView = progressText;
    int defaultIndex = Word504Fragment.DEFAULT_INDEX;
    // Percentage of progress.o over progress.p; e.g. 250 and 1000 give 25. Multiplying by 100 in
    // long before dividing keeps integer division from truncating to 0.
    bar.setProgress((int)(progress.o * 100L / progress.p));
    pauseView.setText("Pause");
    progressView.setText(common.util.Utils.getProgressText(progress.o, progress.p));
    bar.setIndeterminate(false);
  }

  public DownloadProgressCallback(ProgressBar progressBar, TextView pauseLabel, TextView progressText) {
    this.progressBar = progressBar;
    this.pauseLabel = pauseLabel;
    this.progressText = progressText;
  }
}
