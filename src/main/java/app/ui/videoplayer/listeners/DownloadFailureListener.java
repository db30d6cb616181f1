package app.ui.videoplayer.listeners;

import android.widget.Toast;

import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import e.i.a.b.k.e_2;

/**
 * On failure it shows a toast and dismisses fragment.downloadDialog. The exception is not
 * inspected.
 */
public class DownloadFailureListener implements e_2 {
    public final VideoPlayerFragment fragment;

    public DownloadFailureListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void e(Exception exception) {
        Toast.makeText(fragment.requireContext(), "Upload soon!", Toast.LENGTH_SHORT).show();
        fragment.downloadDialog.dismiss();
    }
}
