package app.ui.videoplayer.listeners;

import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.velnoren.essentialword.R;
import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import e.e.c_2;

/**
 * Final download outcome. a resets the dialog views after an error. b dismisses the dialog and
 * shows a success dialog whose button calls fragment.videoPlayer.D().
 */
public class DownloadCallback implements c_2 {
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
    public void a(e.e.a error) {
        statusText.setText("Error");
        Toast.makeText(fragment.requireContext(), "Check internet connection 1", Toast.LENGTH_SHORT).show();
        percentText.setText("");
        progressBar.setProgress(0);
        // Resets to 0, the same value DownloadStartListener sets, so the next x.g check starts
        // from a known value.
        fragment.playbackIndex = 0;
        progressBar.setIndeterminate(false);
        statusText.setEnabled(true);
    }

    @Override
    public void b() {
        // The label is re-enabled on success as well as in a, so it is active whichever way the
        // download ends.
        statusText.setEnabled(true);
        statusText.setText("complete");
        dialog.dismiss();
        e.b.a.a.a builder = new e.b.a.a.c_2(fragment.requireContext());
        TextView titleView = builder.d;
        // The title and message views can be null, so each is set only when present.
        if (titleView != null) {
            titleView.setText("Congratulations");
        }
        TextView messageView = builder.e;
        if (messageView != null) {
            messageView.setText("Video downloaded successfully !");
        }
        builder.c(R.color.dialogSuccessBackgroundColor);
        builder.d(R.drawable.ic_dialog_info, R.color.white);
        e.b.a.a.c_2 dialogBuilder = (e.b.a.a.c_2) builder;
        dialogBuilder.a_4.setCancelable(true);
        (dialogBuilder).i(fragment.getString(R.string.dialog_yes_button));
        dialogBuilder.k(R.color.dialogSuccessBackgroundColor);
        dialogBuilder.j(R.color.white);
        e.b.a.a.f.a listener = new e.b.a.a.f.a() {
            @Override
            public void a() {
                fragment.videoPlayer.D();
            }
        };
        // The positive button runs listener through a b_2 built from dialogBuilder, and g() shows
        // the dialog.
        dialogBuilder.h.setOnClickListener(new e.b.a.a.b_2(dialogBuilder, listener));
        dialogBuilder.g();
    }
}
