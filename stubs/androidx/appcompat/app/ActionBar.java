// Stand-in for androidx ActionBar: sets the title on the activity's toolbar, or on the activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.widget.Toolbar;

/**
 * Concrete and built directly, unlike the library's abstract ActionBar.
 */
public class ActionBar {
    private final Activity activity;
    private final Toolbar toolbar;

    public ActionBar(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        activity.setTitle(title);
    }
}
