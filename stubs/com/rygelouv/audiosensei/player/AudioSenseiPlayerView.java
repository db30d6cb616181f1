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
    public final PausableChronometer t;
    /** The player, set once a target is given. */
    public e.l.a.c.j_2 v;
    public boolean playing;

    public AudioSenseiPlayerView(Context context) {
        this(context, null);
    }

    public AudioSenseiPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        t = new PausableChronometer(context);
        addView(playButton);
        addView(t);
        playButton.setOnClickListener(view -> {
            if (v != null) {
                v.c(!playing);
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
        if (v instanceof e.l.a.c.h_2 old && old.c != null) {
            old.c.release();
            old.c = null;
        }
        playing = false;
        t.a();
        v = new e.l.a.c.h_2(this, target);
    }

    /** Called by the player when playback starts or stops. */
    public void onPlayChanged(boolean nowPlaying) {
        playing = nowPlaying;
        playButton.setImageResource(nowPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (nowPlaying) {
            t.b();
        } else {
            t.c();
        }
    }
}
