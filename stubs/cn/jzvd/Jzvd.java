// Stand-in for JiaoZiVideoPlayer's Jzvd: a video view with a thumbnail that plays through its media engine.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class Jzvd extends FrameLayout implements SurfaceHolder.Callback {
    public static final int STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSED = 3,
            STATE_COMPLETE = 4, STATE_ERROR = 5;
    /** The player that last started playing. */
    public static Jzvd current;

    public final SurfaceView surface;
    /** The thumbnail shown until playback starts. */
    public final ImageView thumbImageView;
    public JZDataSource dataSource;
    public Class<?> mediaClass;
    public JZMediaSystem media;
    public int state = STATE_IDLE;

    public Jzvd(Context context) {
        this(context, null);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A tap starts, pauses or resumes.
        setOnClickListener(v -> {
            // The whole view is the only control; the library shows a start button, seek bar and
            // other controls instead of taking taps anywhere.
            if (state == STATE_PLAYING) {
                media.pause();
                state = STATE_PAUSED;
            } else if (state == STATE_PAUSED) {
                media.start();
                state = STATE_PLAYING;
            } else if (state != STATE_PREPARING) {
                startVideo();
            }
        });
    }

    /**
     * The screen argument is ignored; this view has no normal or fullscreen modes, unlike the
     * library.
     */
    public void setUp(JZDataSource dataSource, int screen, Class<?> mediaClass) {
        release();
        this.dataSource = dataSource;
        this.mediaClass = mediaClass;
        state = STATE_IDLE;
        thumbImageView.setVisibility(View.VISIBLE);
    }

    /** Makes the media engine of the class given to setUp and prepares the source. */
    public void startVideo() {
        if (dataSource == null) {
            return;
        }
        if (current != null && current != this) {
            current.release();
        }
        release();
        current = this;
        try {
            media = (JZMediaSystem) mediaClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        state = STATE_PREPARING;
        media.prepare();
    }

    /** Called by the media engine. */
    public void onPrepared() {
        state = STATE_PLAYING;
        thumbImageView.setVisibility(View.GONE);
    }

    public void onCompletion() {
        state = STATE_COMPLETE;
        thumbImageView.setVisibility(View.VISIBLE);
    }

    public void onError() {
        release();
        state = STATE_ERROR;
    }

    public void release() {
        if (media != null) {
            media.release();
            media = null;
        }
        state = STATE_IDLE;
        thumbImageView.setVisibility(View.VISIBLE);
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    /** Pauses the playing video. */
    public static void goOnPlayOnPause() {
        if (current != null && current.state == STATE_PLAYING) {
            current.media.pause();
            current.state = STATE_PAUSED;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (media != null) {
            media.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (media != null) {
            media.setDisplay(null);
        }
    }
}
