// Stand-in for androidx ActionBar (short name c.b.c.a): sets the title on the activity's toolbar, or on the activity.
package c.b.c;

import android.app.Activity;
import android.widget.Toolbar;

public class a {
    private final Activity activity;
    private final Toolbar toolbar;

    public a(Activity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    public void setTitle(CharSequence title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
        activity.setTitle(title);
    }

    public void r(CharSequence title) {
        setTitle(title);
    }
}
