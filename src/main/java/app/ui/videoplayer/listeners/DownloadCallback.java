package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.downloader.OnDownloadListener;

/**
 * Final download outcome. onError resets the dialog views after an error. onDownloadComplete
 * dismisses the dialog and shows a success dialog whose button calls
 * fragment.videoPlayer.startVideo().
 */
public class DownloadCallback implements OnDownloadListener {
    public final VideoPlayerFragment fragment;
    public final TextView statusText;
    public final AlertDialog dialog;
    public final TextView percentText;
    public final ProgressBar progressBar;

    public DownloadCallback(VideoPlayerFragment fragment, TextView statusText, AlertDialog dialog, TextView percentText, ProgressBar progressBar) {
        this.fragment = fragment;
        this.statusText = statusText;
        this.dialog = dialog;
        this.percentText = percentText;
        this.progressBar = progressBar;
    }

    @Override
    public void onError(com.downloader.Error error) {
        statusText.setText("Error");
        Toast.makeText(fragment.requireContext(), "Check internet connection 1", Toast.LENGTH_SHORT).show();
        percentText.setText("");
        progressBar.setProgress(0);
        // Resets to 0, the same value DownloadStartListener sets, so the next PRDownloader.getStatus
        // check starts from a known value.
        fragment.downloadId = 0;
        progressBar.setIndeterminate(false);
        statusText.setEnabled(true);
    }

    @Override
    public void onDownloadComplete() {
        // The label is re-enabled on success as well as in onError, so it is active whichever way the
        // download ends.
        statusText.setEnabled(true);
        statusText.setText("complete");
        dialog.dismiss();
        AwesomeSuccessDialog successDialog = new AwesomeSuccessDialog(fragment.requireContext());
        TextView titleView = successDialog.tvTitle;
        // The title and message views can be null, so each is set only when present.
        if (titleView != null) {
            titleView.setText("Congratulations");
        }
        TextView messageView = successDialog.tvMessage;
        if (messageView != null) {
            messageView.setText("Video downloaded successfully !");
        }
        successDialog.setColoredCircle(R.color.dialogSuccessBackgroundColor);
        successDialog.setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white);
        successDialog.setCancelable(true);
        successDialog.setPositiveButtonText(fragment.getString(R.string.dialog_yes_button));
        successDialog.setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor);
        successDialog.setPositiveButtonTextColor(R.color.white);
        Closure listener = new Closure() {
            @Override
            public void exec() {
                fragment.videoPlayer.startVideo();
            }
        };
        // The positive button closes the dialog and runs listener.
        successDialog.setPositiveButtonClick(listener);
        successDialog.show();
    }
}
