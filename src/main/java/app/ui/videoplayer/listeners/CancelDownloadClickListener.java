package app.ui.videoplayer.listeners;

import android.view.View;

import c.b.c.e_2;

import com.velnoren.essentialword.ui.VideoPlayer.VideoPlayerFragment;

import d.a.x;

/**
 * Passes the value stored in fragment.playbackIndex to x.a, then dismisses the download dialog.
 */
public final class CancelDownloadClickListener implements View.OnClickListener {
    public final VideoPlayerFragment fragment;
    public final e_2 dialog;

    @Override
    public final void onClick(View view) {
        x.a(fragment.playbackIndex);
        dialog.dismiss();
    }

    public CancelDownloadClickListener(VideoPlayerFragment fragment, e_2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
