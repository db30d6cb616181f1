// Stand-in for JiaoZiVideoPlayer's JZMediaSystem: the media engine, playing through android.media.MediaPlayer.
package cn.jzvd;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

public class JZMediaSystem {
    public final Jzvd player;
    public MediaPlayer mediaPlayer;

    public JZMediaSystem(Jzvd player) {
        this.player = player;
    }

    /** Sets the player's source and prepares it; playback starts once prepared. */
    public void prepare() {
        // Prepares on the calling thread and draws to the view's SurfaceView, unlike the library,
        // which prepares on its own handler thread and draws to a TextureView.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            player.onPrepared();
        });
        mediaPlayer.setOnCompletionListener(mp -> player.onCompletion());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            player.onError();
            return true;
        });
        try {
            mediaPlayer.setDataSource(player.dataSource.url);
            SurfaceHolder holder = player.surface.getHolder();
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            player.onError();
        }
    }

    public void start() {
        mediaPlayer.start();
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
