/*
 * Failure side of a Play services task. It shows a short toast and dismisses
 * fragment.downloadDialog, which DownloadSuccessListener also dismisses after its own work.
 */
package app.ui.videoplayer.listeners;

import android.widget.Toast;

import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import com.google.android.gms.tasks.OnFailureListener;

public class DownloadFailureListener implements OnFailureListener {
    public final VideoPlayerFragment fragment;

    public DownloadFailureListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Exception exception) {
        Toast.makeText(fragment.requireContext(), "Upload soon!", Toast.LENGTH_SHORT).show();
        fragment.downloadDialog.dismiss();
    }
}
