// Stand-in for androidx FragmentActivity: an activity that hosts fragments in a container view,
// with a back stack, driving their lifecycle from its own and forwarding the options menu to the shown fragment.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

/**
 * Holds fragments in one list and drives only the top one with the activity's own lifecycle; this
 * stub has no FragmentManager, so showFragment and popFragments take effect at once instead of as
 * committed transactions.
 */
public class FragmentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ArrayList<Fragment> backStack = new ArrayList<>();
    private final ArrayList<Runnable> backStackListeners = new ArrayList<>();
    private int containerId;
    // State the shown fragment follows (see Fragment.moveToState): 1 created, 2 stopped with view, 3 started, 4 resumed
    private int level = 1;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are neither saved nor restored in this stub, so a recreated activity starts
        // with an empty back stack, whereas androidx restores its fragments.
        super.onCreate(savedInstanceState);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        setLevel(3);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        setLevel(4);
    }

    @Override
    protected void onPause() {
        setLevel(3);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        setLevel(2);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        level = 0;
        for (int i = backStack.size() - 1; i >= 0; i--) {
            backStack.get(i).moveToState(this, null, 0);
        }
        backStack.clear();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    private void setLevel(int newLevel) {
        level = newLevel;
        Fragment current = getCurrentFragment();
        if (current != null) {
            current.moveToState(this, container(), level);
        }
    }

    private ViewGroup container() {
        View view = findViewById(containerId);
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    /** The fragment shown on top of the back stack, or null. */
    public Fragment getCurrentFragment() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** Shows a fragment in the container view; the one shown before is kept on the back stack or destroyed. */
    public void showFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        Fragment old = getCurrentFragment();
        if (old != null) {
            old.moveToState(this, container(), addToBackStack ? 1 : 0);
            if (!addToBackStack) {
                backStack.remove(old);
            }
        }
        containerId = containerViewId;
        backStack.add(fragment);
        // listeners (the toolbar's label) run first, as navigation does, so the screen's own title wins
        backStackChanged();
        fragment.moveToState(this, container(), level);
    }

    /** Destroys the top count fragments (keeping the first) and shows the one below them. */
    public boolean popFragments(int count) {
        if (count < 1 || backStack.size() <= count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            backStack.remove(backStack.size() - 1).moveToState(this, container(), 0);
        }
        backStackChanged();
        getCurrentFragment().moveToState(this, container(), level);
        return true;
    }

    public boolean popFragment() {
        return popFragments(1);
    }

    public void addOnBackStackChangedListener(Runnable listener) {
        backStackListeners.add(listener);
    }

    private void backStackChanged() {
        invalidateOptionsMenu();
        for (Runnable listener : new ArrayList<>(backStackListeners)) {
            listener.run();
        }
    }

    @Override
    public void onBackPressed() {
        if (!popFragment()) {
            super.onBackPressed();
        }
    }

    private Fragment menuFragment() {
        Fragment current = getCurrentFragment();
        return current != null && current.hasOptionsMenu() ? current : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean show = super.onCreateOptionsMenu(menu);
        Fragment fragment = menuFragment();
        if (fragment != null) {
            fragment.onCreateOptionsMenu(menu, getMenuInflater());
            show = true;
        }
        return show;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (super.onOptionsItemSelected(item)) {
            return true;
        }
        Fragment fragment = menuFragment();
        return fragment != null && fragment.onOptionsItemSelected(item);
    }
}
