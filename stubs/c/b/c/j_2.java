// Stand-in for androidx AppCompatDelegate (short name c.b.c.j_2): the app-wide night mode; changing it recreates the live activities.
package c.b.c;

import android.app.Activity;

import java.util.ArrayList;

public class j_2 {
    // -100 unspecified (follow the system), 1 night off, 2 night on
    private static int mode = -100;
    private static final ArrayList<Activity> live = new ArrayList<>();

    public static void z(int newMode) {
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
        mode = -100;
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
