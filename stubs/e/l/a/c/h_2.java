// Stand-in for AudioSensei's media player holder (short name): plays one audio target through android.media.MediaPlayer.
package e.l.a.c;

import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.rygelouv.audiosensei.player.AudioSenseiPlayerView;

public class h_2 implements j_2 {
    public final AudioSenseiPlayerView view;
    /** The player, made on first play. */
    public MediaPlayer c;
    /** The audio target: a path (String) or a Uri. */
    public Object g;

    public h_2(AudioSenseiPlayerView view, Object target) {
        this.view = view;
        this.g = target;
    }

    /** Log line. */
    public void b(String message) {
        Log.d("AudioSensei", message);
    }

    @Override
    public void c(boolean play) {
        if (!play) {
            if (c != null && c.isPlaying()) {
                c.pause();
            }
            view.onPlayChanged(false);
            return;
        }
        if (g == null) {
            return;
        }
        try {
            if (c == null) {
                c = new MediaPlayer();
                if (g instanceof Uri) {
                    c.setDataSource(view.getContext(), (Uri) g);
                } else {
                    c.setDataSource((String) g);
                }
                c.setOnCompletionListener(mp -> view.onPlayChanged(false));
                c.prepare();
            }
            c.start();
            view.onPlayChanged(true);
        } catch (Exception e) {
            b("play failed: " + e);
            if (c != null) {
                c.release();
                c = null;
            }
        }
    }
}
