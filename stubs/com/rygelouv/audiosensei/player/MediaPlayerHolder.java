// Stand-in for AudioSensei's MediaPlayerHolder: plays one audio target through android.media.MediaPlayer.
package com.rygelouv.audiosensei.player;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

public class MediaPlayerHolder implements PlayerAdapter {
    public final AudioSenseiPlayerView view;
    /** The player, made on first play. */
    public MediaPlayer mMediaPlayer;
    /** The audio target: a path (String) or a Uri. */
    public Object mTarget;

    public MediaPlayerHolder(AudioSenseiPlayerView view, Object target) {
        this.view = view;
        this.mTarget = target;
    }

    /** Log line. */
    public void logToUI(String message) {
        Log.d("AudioSensei", message);
    }

    @Override
    public void play() {
        if (mTarget == null) {
            return;
        }
        try {
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
                if (mTarget instanceof Uri) {
                    mMediaPlayer.setDataSource(view.getContext(), (Uri) mTarget);
                } else {
                    mMediaPlayer.setDataSource((String) mTarget);
                }
                mMediaPlayer.setOnCompletionListener(mp -> view.onPlayChanged(false));
                mMediaPlayer.prepare();
            }
            mMediaPlayer.start();
            view.onPlayChanged(true);
        } catch (Exception e) {
            logToUI("play failed: " + e);
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    @Override
    public void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        view.onPlayChanged(false);
    }

    /** Stops playback; the player itself is released apart (reloading is not done here). */
    @Override
    public void reset(boolean reload) {
        pause();
    }
}
