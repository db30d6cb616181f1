// Stand-in for androidx Fragment: a screen hosted by a FragmentActivity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Moves through its lifecycle only when FragmentActivity calls moveToState, and never saves or
 * restores its state, unlike androidx Fragment.
 */
public class Fragment implements LifecycleOwner {
    /** Its view, set between create view and destroy view. */
    private View view;
    /** The host activity while attached. */
    private FragmentActivity host;

    private boolean hasMenu;
    private Bundle arguments;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    // 0 gone, 1 created, 2 view created, 3 started, 4 resumed
    private int state;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public final FragmentActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    /** Short name of requireContext, kept for the purchase record in CreditCardPaymentFragment. */
    public final Context x0() {
        return requireContext();
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final Bundle requireArguments() {
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }

    public View getView() {
        return view;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Attached to a host. */
    public final boolean isAdded() {
        return host != null;
    }

    public void setHasOptionsMenu(boolean has) {
        if (hasMenu != has) {
            hasMenu = has;
            if (isAdded()) {
                host.invalidateOptionsMenu();
            }
        }
    }

    public boolean hasOptionsMenu() {
        return hasMenu;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The lifecycle owner of its view (from create view to destroy view). */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    /** Host side: brings the fragment up or down to a state, in Android's order. */
    void moveToState(FragmentActivity activity, ViewGroup container, int target) {
        // Every savedInstanceState passed is null, and no onAttach, onCreate, onStart or onDetach
        // is called, all of which androidx Fragment calls; only the callbacks declared above run.
        while (state < target) {
            if (state == 0) {
                host = activity;
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            } else if (state == 1) {
                viewOwner = new ViewOwner();
                view = onCreateView(activity.getLayoutInflater(), container, null);
                if (view == null) {
                    viewOwner = null;
                } else {
                    if (container != null && view.getParent() == null) {
                        container.addView(view);
                    }
                    onViewCreated(view, null);
                    viewEvent(Lifecycle.Event.ON_CREATE);
                }
            } else if (state == 2) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                viewEvent(Lifecycle.Event.ON_START);
            } else {
                onResume();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                viewEvent(Lifecycle.Event.ON_RESUME);
            }
            state++;
        }
        while (state > target) {
            if (state == 4) {
                viewEvent(Lifecycle.Event.ON_PAUSE);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                onPause();
            } else if (state == 3) {
                viewEvent(Lifecycle.Event.ON_STOP);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                onStop();
            } else if (state == 2) {
                viewEvent(Lifecycle.Event.ON_DESTROY);
                onDestroyView();
                if (view != null && view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view = null;
                viewOwner = null;
            } else {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroy();
                host = null;
            }
            state--;
        }
    }

    private void viewEvent(Lifecycle.Event event) {
        if (viewOwner != null) {
            viewOwner.registry.handleLifecycleEvent(event);
        }
    }

    private static final class ViewOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
