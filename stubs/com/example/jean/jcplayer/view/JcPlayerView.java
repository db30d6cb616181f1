// Stand-in for JcPlayer's JcPlayerView: a title and a play/pause button over a playlist, played through android.media.MediaPlayer.
package com.example.jean.jcplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.example.jean.jcplayer.model.JcAudio;

/**
 * The view plays through one MediaPlayer of its own and has only a title and a play/pause button;
 * JcPlayer's view also has next, previous and a seek bar.
 */
public class JcPlayerView extends LinearLayout {
    public final TextView title;
    public final Button playButton;
    public final List<JcAudio> playlist = new ArrayList<>();
    public MediaPlayer.OnPreparedListener listener;
    public MediaPlayer mediaPlayer;
    public JcAudio currentAudio;
    public boolean playing;

    public JcPlayerView(Context context) {
        this(context, null);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        title = new TextView(context);
        playButton = new Button(context);
        playButton.setText("Play");
        addView(title);
        addView(playButton);
        playButton.setOnClickListener(v -> {
            if (playing) {
                pause();
            } else {
                continueAudio();
            }
        });
    }

    public void initPlaylist(List<JcAudio> list, MediaPlayer.OnPreparedListener listener) {
        release();
        playlist.clear();
        playlist.addAll(list);
        this.listener = listener;
        currentAudio = playlist.isEmpty() ? null : playlist.get(0);
        title.setText(currentAudio == null ? "" : currentAudio.title);
    }

    /** Plays the current item: resumes it when paused, else prepares it and starts once ready. */
    public void continueAudio() {
        if (currentAudio == null) {
            return;
        }
        playing = true;
        playButton.setText("Pause");
        if (mediaPlayer != null) {
            mediaPlayer.start();
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            if (playing) {
                mp.start();
            }
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        try {
            mediaPlayer.setDataSource(currentAudio.path);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public void pause() {
        playing = false;
        playButton.setText("Play");
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void release() {
        pause();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
