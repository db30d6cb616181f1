// Stand-in for androidx AppCompatDelegate: the app-wide night mode; changing it recreates the live activities.
package androidx.appcompat.app;

import android.app.Activity;

import java.util.ArrayList;

/**
 * track and reset exist only in this stub; they fill and clear the list of activities that a night
 * mode change recreates.
 */
public class AppCompatDelegate {
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    /** Not set: follow the system. */
    public static final int MODE_NIGHT_UNSPECIFIED = -100;

    private static int mode = MODE_NIGHT_UNSPECIFIED;
    private static final ArrayList<Activity> live = new ArrayList<>();

    public static void setDefaultNightMode(int newMode) {
        if (newMode == mode) {
            return;
        }
        mode = newMode;
        for (Activity activity : new ArrayList<>(live)) {
            activity.recreate();
        }
    }

    public static int getDefaultNightMode() {
        return mode;
    }

    /** Forgets the tracked activities and the mode (tests start from the system's default). */
    public static void reset() {
        mode = MODE_NIGHT_UNSPECIFIED;
        live.clear();
    }

    /** Called by AppCompatActivity when it is created (true) or destroyed (false). */
    public static void track(Activity activity, boolean alive) {
        if (alive) {
            live.add(activity);
        } else {
            live.remove(activity);
        }
    }
}
