// Stand-in for androidx AppCompatActivity (short name c.b.c.h_2): a fragment host with an action bar and the app's night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    private c.b.c.a actionBar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int mode = c.b.c.j_2.getDefaultNightMode();
        if (mode == 1 || mode == 2) {
            Configuration night = new Configuration();
            night.uiMode = mode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(night);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.b.c.j_2.track(this, true);
    }

    @Override
    protected void onDestroy() {
        c.b.c.j_2.track(this, false);
        super.onDestroy();
    }

    /** Makes the toolbar this activity's action bar: its title and options menu. */
    public void setSupportActionBar(Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException windowHasActionBar) {
            // the theme already gives a window action bar; the toolbar still shows the title
        }
        actionBar = new c.b.c.a(this, toolbar);
    }

    public c.b.c.a getSupportActionBar() {
        if (actionBar == null) {
            actionBar = new c.b.c.a(this, null);
        }
        return actionBar;
    }
}
