// Stand-in for AudioSensei's AudioSenseiPlayerView: a play/pause button and a chronometer over one audio target.
package com.rygelouv.audiosensei.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class AudioSenseiPlayerView extends LinearLayout {
    public final ImageButton playButton;
    /** Elapsed play time. */
    public final PausableChronometer mCurentDuration;
    /** The player, set once a target is given. */
    public PlayerAdapter mPlayerAdapter;
    public boolean playing;

    public AudioSenseiPlayerView(Context context) {
        this(context, null);
    }

    public AudioSenseiPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        mCurentDuration = new PausableChronometer(context);
        addView(playButton);
        addView(mCurentDuration);
        playButton.setOnClickListener(view -> {
            if (mPlayerAdapter != null) {
                if (playing) {
                    mPlayerAdapter.pause();
                } else {
                    mPlayerAdapter.play();
                }
            }
        });
    }

    public void setAudioTarget(String path) {
        target(path);
    }

    public void setAudioTarget(Uri uri) {
        target(uri);
    }

    private void target(Object target) {
        if (mPlayerAdapter instanceof MediaPlayerHolder old && old.mMediaPlayer != null) {
            old.mMediaPlayer.release();
            old.mMediaPlayer = null;
        }
        playing = false;
        mCurentDuration.reset();
        mPlayerAdapter = new MediaPlayerHolder(this, target);
    }

    /** Called by the player when playback starts or stops. */
    public void onPlayChanged(boolean nowPlaying) {
        playing = nowPlaying;
        playButton.setImageResource(nowPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (nowPlaying) {
            mCurentDuration.start();
        } else {
            mCurentDuration.stop();
        }
    }
}
