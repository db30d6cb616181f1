// Stand-in for androidx Fragment (also called c.n.c.m): a screen hosted by c.n.c.p, callable by long and short names.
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

public class Fragment implements LifecycleOwner {
    /** Its view, set between create view and destroy view. */
    public View V;
    /** Set by the base lifecycle methods (super called). */
    public boolean T;
    /** Hidden. */
    public boolean N;
    /** The host activity while attached. */
    public c.n.c.p H;

    private boolean hasMenu;
    private Bundle arguments;
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewOwner viewOwner;
    // 0 gone, 1 created, 2 view created, 3 started, 4 resumed
    private int state;

    // Short names: the host calls these; by default each runs its long-name method.
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public void p0(View view, Bundle savedInstanceState) {
        onViewCreated(view, savedInstanceState);
    }

    public void n0() {
        onResume();
    }

    public void g0() {
        onPause();
    }

    public void o0() {
        onStop();
    }

    public void X() {
        onDestroyView();
    }

    public void Y() {
        onDestroy();
    }

    public void U(Menu menu, MenuInflater inflater) {
        onCreateOptionsMenu(menu, inflater);
    }

    public boolean e0(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
        T = true;
    }

    public void onPause() {
        T = true;
    }

    public void onStop() {
        T = true;
    }

    public void onDestroyView() {
        T = true;
    }

    public void onDestroy() {
        T = true;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public c.n.c.p getActivity() {
        return H;
    }

    public final c.n.c.p requireActivity() {
        if (H == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return H;
    }

    public final c.n.c.p v0() {
        return requireActivity();
    }

    public Context getContext() {
        return H;
    }

    public final Context o() {
        return getContext();
    }

    public final Context requireContext() {
        return requireActivity();
    }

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

    public final Bundle w0() {
        return requireArguments();
    }

    public View getView() {
        return V;
    }

    public final String G(int resId) {
        return requireContext().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void J0(Intent intent) {
        startActivity(intent);
    }

    /** Is added: attached to a host. */
    public final boolean H() {
        return H != null;
    }

    public void setHasOptionsMenu(boolean has) {
        if (hasMenu != has) {
            hasMenu = has;
            if (H() && !N) {
                H.k();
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
    public LifecycleOwner k() {
        if (viewOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewOwner;
    }

    /** Host side: brings the fragment up or down to a state, in Android's order. */
    public void moveToState(c.n.c.p host, ViewGroup container, int target) {
        while (state < target) {
            if (state == 0) {
                H = host;
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            } else if (state == 1) {
                viewOwner = new ViewOwner();
                View view = V(host.getLayoutInflater(), container, null);
                V = view;
                if (view == null) {
                    viewOwner = null;
                } else {
                    if (container != null && view.getParent() == null) {
                        container.addView(view);
                    }
                    p0(view, null);
                    viewEvent(Lifecycle.Event.ON_CREATE);
                }
            } else if (state == 2) {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
                viewEvent(Lifecycle.Event.ON_START);
            } else {
                n0();
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                viewEvent(Lifecycle.Event.ON_RESUME);
            }
            state++;
        }
        while (state > target) {
            if (state == 4) {
                viewEvent(Lifecycle.Event.ON_PAUSE);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                g0();
            } else if (state == 3) {
                viewEvent(Lifecycle.Event.ON_STOP);
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                o0();
            } else if (state == 2) {
                viewEvent(Lifecycle.Event.ON_DESTROY);
                X();
                if (V != null && V.getParent() instanceof ViewGroup) {
                    ((ViewGroup) V.getParent()).removeView(V);
                }
                V = null;
                viewOwner = null;
            } else {
                lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                Y();
                H = null;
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
