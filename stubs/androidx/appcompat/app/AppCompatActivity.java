// Stand-in for androidx AppCompatActivity: a fragment host with an action bar and the app's night mode.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends androidx.fragment.app.FragmentActivity {
    private ActionBar actionBar;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_NO || mode == AppCompatDelegate.MODE_NIGHT_YES) {
            Configuration night = new Configuration();
            night.uiMode = mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(night);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.track(this, true);
    }

    @Override
    protected void onDestroy() {
        AppCompatDelegate.track(this, false);
        super.onDestroy();
    }

    /** Makes the toolbar this activity's action bar: its title and options menu. */
    public void setSupportActionBar(Toolbar toolbar) {
        try {
            setActionBar(toolbar);
        } catch (IllegalStateException windowHasActionBar) {
            // the theme already gives a window action bar; the toolbar still shows the title
        }
        actionBar = new ActionBar(this, toolbar);
    }

    public ActionBar getSupportActionBar() {
        // This stub never returns null, even without a toolbar, whereas androidx returns null when
        // the theme gives no action bar.
        if (actionBar == null) {
            actionBar = new ActionBar(this, null);
        }
        return actionBar;
    }
}
