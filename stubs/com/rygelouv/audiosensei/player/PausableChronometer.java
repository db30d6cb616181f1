// Stand-in for AudioSensei's PausableChronometer: a Chronometer that pauses and resumes keeping its elapsed time.
package com.rygelouv.audiosensei.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;

public class PausableChronometer extends Chronometer {
    public long elapsedWhenPaused;

    public PausableChronometer(Context context) {
        super(context);
    }

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts or resumes. */
    @Override
    public void start() {
        setBase(SystemClock.elapsedRealtime() - elapsedWhenPaused);
        super.start();
    }

    /** Pauses. */
    @Override
    public void stop() {
        super.stop();
        elapsedWhenPaused = SystemClock.elapsedRealtime() - getBase();
    }

    /** Stops and resets to zero. */
    public void reset() {
        stop();
        elapsedWhenPaused = 0;
        setBase(SystemClock.elapsedRealtime());
    }
}
